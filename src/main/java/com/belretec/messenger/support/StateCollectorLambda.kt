package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the block on the immediate main dispatcher, handing it the calling scope.
suspend fun CoroutineScope.collectState(source: rj0, target: pj0, options: Fz) {
    // Main.immediate skips a redispatch when the caller is already on the main thread.
    withContext(Dispatchers.Main.immediate, androidx.lifecycle.d(source, target, this, options, null))
}
