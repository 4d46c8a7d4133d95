/*
 * Collects the CTA button state flow of the configurator activity's view model and passes each
 * state to a ConfiguratorUpdater bound to the activity. label 0 starts collection through
 * SharedFlowEmitter.collect; label 1 is the resume point after it suspended.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity
import kotlinx.coroutines.CoroutineScope

class ShopifyConfiguratorCoroutine(
	val activity: ShopifyConfiguratorActivity,
	continuation: Continuation?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

	var label: Int = 0

	override fun create(continuation: Continuation, value: Any?): Continuation {
		return ShopifyConfiguratorCoroutine(activity, continuation)
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p2 as Continuation, p1 as CoroutineScope?) as ShopifyConfiguratorCoroutine).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val awaitingCondition = CoroutineSingletons.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				ResultKt.throwOnFailure(result)

				// subscribe
				val configurator: ShopifyConfiguratorActivity = activity
				val buttonStates: SharedFlowEmitter = configurator.getViewModel().ctaButtonState
				val updater: ConfiguratorUpdater = ConfiguratorUpdater(configurator, 7)

				// Set before collecting so a resume lands in branch 1 instead of subscribing
				// again.
				label = 1
				if (SharedFlowEmitter.collect(buttonStates, updater, this) == awaitingCondition) return awaitingCondition
			}

			// After a resume a failure is rethrown; otherwise control falls to the throw below, so
			// the coroutine never completes with a value.
			1 -> ResultKt.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}

		// nothing to return
		throw ApiException(6)
	}
}
