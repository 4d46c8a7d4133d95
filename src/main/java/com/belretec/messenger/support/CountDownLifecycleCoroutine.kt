/*
 * Runs countDownLoop each time the view's lifecycle owner reaches RESUMED and cancels it when the
 * owner drops below that state, restarting on the next resume. A view with no lifecycle owner
 * makes this return at once.
 */
package com.belretec.messenger.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.CountDownTimerView

suspend fun countDownLifecycle(view: CountDownTimerView, delayMillis: Long) {
    val viewTreeLifecycleOwner = view.findViewTreeLifecycleOwner() ?: return
    viewTreeLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        countDownLoop(delayMillis, view)
    }
}
