@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belretec.messenger.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the block on the main thread while the scope's lifecycle is at least started
internal suspend inline fun LifecycleCoroutineScopeImpl.runWhenStarted(
    crossinline block: suspend CoroutineScope.() -> Unit
) = withContext(Dispatchers.Main.immediate) {
    // Runs the block each time the lifecycle reaches STARTED and cancels it when it drops below,
    // returning only once destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        block()
    }
}
