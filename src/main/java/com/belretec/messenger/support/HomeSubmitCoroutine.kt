/*
 * Submits a search query to the home activity's view model from a coroutine, doing nothing when
 * the query is null. label 0 starts the submission and 1 is the resume point when submitQuery
 * suspended.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.vm.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class HomeSubmitCoroutine(
	val query: String?,
	val activity: HomeActivity,
	continuation: Continuation?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

	var label: Int = 0

	override fun create(continuation: Continuation, value: Any?): Continuation {
		return HomeSubmitCoroutine(query, activity, continuation)
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p2 as Continuation, p1 as CoroutineScope?) as HomeSubmitCoroutine).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val awaitingCondition = CoroutineSingletons.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				ResultKt.throwOnFailure(result)
				// A null query ends the coroutine with Unit before label changes, so the view
				// model is never touched.
				val submitted: String = query ?: return Unit
				val homeActivity: HomeActivity = activity
				val viewModel: HomeViewModel = homeActivity.getViewModel()

				label = 1
				if (viewModel.submitQuery(submitted, this) == awaitingCondition) return awaitingCondition
			}

			1 -> ResultKt.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		// Both a direct return from submitQuery and a resumed one end here; the submit result
		// itself is discarded.
		return Unit
	}
}
