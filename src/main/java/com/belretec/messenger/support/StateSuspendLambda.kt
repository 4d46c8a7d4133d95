/*
 * Runs block on a pausable dispatcher while a StateController tracks lifecycle against minState.
 * The controller is finished even if block throws.
 */
package com.belretec.messenger.support

suspend fun <T> Scope.`when`(lifecycle: TrackedLifecycle, minState: LifecycleStage, block: suspend Scope.() -> T): T {
    val ex = context().get(ContextKeys.JOB) as JobHandle?
        ?: throw IllegalStateException("when[State] methods should have a parent job".toString())
    val coroutineJob = PausableDispatcher()
    val judge = StateController(lifecycle, minState, coroutineJob.queue, ex)
    try {
        return ContextSwitch.withContext(coroutineJob, block)
    } finally {
        judge.finish()
    }
}
