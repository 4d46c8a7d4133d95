/*
 * Reads the gateway's brandingSettings and hands a BrandingSettingsCoroutine built from them and
 * the stored context to ScopedCoroutines.runScoped, finishing with Unit. label 0 makes that call;
 * label 1 is the resume point.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

class WithContextCoroutine(
	val gateway: CoroutineGateway,
	val context: CoroutineContextRef,
	continuation: Continuation?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

	var label: Int = 0

	override fun create(continuation: Continuation, value: Any?): Continuation {
		return WithContextCoroutine(gateway, context, continuation)
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p2 as Continuation, p1 as CoroutineScope?) as WithContextCoroutine).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val awaitingCondition = CoroutineSingletons.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				ResultKt.throwOnFailure(result)
				// Read once, before label changes, and passed to the child coroutine.
				val nextContext = gateway.brandingSettings

				label = 1

				if (ScopedCoroutines.runScoped(
						BrandingSettingsCoroutine(context, nextContext, null),
						this,
					) == awaitingCondition
				) return awaitingCondition
			}

			// The child's result is discarded; only a failure is rethrown.
			1 -> ResultKt.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return Unit
	}
}
