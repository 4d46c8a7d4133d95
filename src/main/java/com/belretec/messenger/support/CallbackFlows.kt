/*
 * Suspends a callback-based producer until its channel closes and then runs cleanup, and builds an
 * InjectingViewModelFactory from parts looked up through an entry point. It also exposes a shared
 * lock object and a nullable executor.
 */
package com.belretec.messenger.support

import java.util.concurrent.ExecutorService
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

object CallbackFlows {
    @JvmField
    val lock = Any()

    @JvmField
    var executor: ExecutorService? = null

    /**
     * Suspends until the channel of [scope] is closed, then runs [block],
     * also when the wait is cancelled or fails.
     */
    @JvmStatic
    suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
        // Throws IllegalStateException unless the caller's Job is the producer scope itself, so
        // the close handler lands on the channel this coroutine owns.
        check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
        try {
            // Resumes when the channel closes; a channel accepts only one invokeOnClose handler,
            // so a second registration throws.
            suspendCancellableCoroutine<Unit> { cont ->
                scope.invokeOnClose { cont.resume(Unit) }
            }
        } finally {
            block()
        }
    }

    @JvmStatic
    fun createViewModelFactory(host: EntryPointHost, delegateFactory: DelegateViewModelFactory): InjectingViewModelFactory {
        // These casts throw ClassCastException if the lookup or its parts return other
        // implementations.
        val parts = (EntryPointLookup.get(ViewModelFactoryEntryPoint::class.java, host) as ViewModelFactoryEntryPointImpl)
            .factoryComponent.factoryParts()
        return InjectingViewModelFactory(
            parts.viewModelKeys as ViewModelKeys,
            delegateFactory,
            parts.componentBuilder as ViewModelComponentBuilder
        )
    }
}
