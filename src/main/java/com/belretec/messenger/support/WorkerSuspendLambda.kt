package com.belretec.messenger.support

import androidx.work.CoroutineWorker

// Completes the job future with the worker's foreground info, which the worker does not provide
suspend fun completeWithForegroundInfo(jobFuture: JobFuture, worker: CoroutineWorker) {
    // The lambda always throws IllegalStateException, so set is never reached.
    jobFuture.underlying.set(worker.let<CoroutineWorker, Any?> { throw IllegalStateException("Not implemented") })
}
