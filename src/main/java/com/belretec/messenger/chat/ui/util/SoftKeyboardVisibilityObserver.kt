package com.belretec.messenger.chat.ui.util

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.view.ViewCompat

/**
 * Lifecycle observer for the soft keyboard's visibility on [screen].
 *
 * When its owner is destroyed it removes the window insets listener from [screen] and resets its state.
 */
class SoftKeyboardVisibilityObserver : DefaultLifecycleObserver {
  var screen: View? = null
  var keyboardVisible: Boolean = false
  override fun onCreate(owner: LifecycleOwner) {
    // do nothing
  }

  override fun onStart(owner: LifecycleOwner) {
    // do nothing
  }

  override fun onResume(owner: LifecycleOwner) {
    // do nothing
  }

  override fun onPause(owner: LifecycleOwner) {
    // do nothing
  }

  override fun onStop(owner: LifecycleOwner) {
    // do nothing
  }

  override fun onDestroy(owner: LifecycleOwner) {
    // Detach the insets listener while the view reference is still held; once screen is nulled
    // below, the listener could no longer be removed.
    screen?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
    screen = null
    // Reset so a later reuse of this observer starts from a hidden keyboard.
    keyboardVisible = false
  }
}
