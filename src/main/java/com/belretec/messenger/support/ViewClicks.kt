package com.belretec.messenger.support

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// The chat screens' view helpers (missing from the first commit; written from FrontChatFragment, the caller).

object ViewClicks {
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    /** setOnClick under the name the bulletin board calls. */
    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)
}

/** Hands each value of [flow] to [action] while the fragment's view is started. */
fun <T> Fragment.collectFlow(flow: Flow<T>, action: (T) -> Any?) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}
