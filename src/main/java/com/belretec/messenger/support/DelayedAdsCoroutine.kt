/*
 * Waits one second in a coroutine, then asks the fragment's host activity to show the ads in a
 * dialog. label is 0 on first entry and 1 on the resume after the delay.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.Ads
import kotlinx.coroutines.CoroutineScope

class DelayedAdsCoroutine(
	val callback: PreviewFragment,
	val ads: Ads,
	continuation: Continuation?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

	var label: Int = 0

	override fun create(continuation: Continuation, value: Any?): Continuation {
		return DelayedAdsCoroutine(callback, ads, continuation)
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p2 as Continuation, p1 as CoroutineScope?) as DelayedAdsCoroutine).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val awaitingCondition = CoroutineSingletons.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				ResultKt.throwOnFailure(result)
				label = 1
				// label is set before suspending so the resumed call skips the delay.
				if (TimeDelay.delay(1000L, this) == awaitingCondition) return awaitingCondition
			}

			1 -> ResultKt.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}

		// show ad
		try {
			(callback.requireActivity() as BaseNavigationActivity).showAdsDialog(ads)
		} catch (error: Exception) {
			// A detached fragment or another activity type lands here and is printed, so the
			// coroutine still ends with Unit.
			error.printStackTrace()
		}

		return Unit
	}
}
