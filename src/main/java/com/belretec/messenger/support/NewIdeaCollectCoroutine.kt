/*
 * Collects the events flow of the new-idea view model and passes each event to an IdeaCollector
 * bound to the fragment. label 0 starts collection; label 1 is the resume point after collect
 * suspended and only rethrows a failure.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas.InnovationClubNewIdeaViewModel
import kotlinx.coroutines.CoroutineScope

class NewIdeaCollectCoroutine(
	val owner: InnovationClubNewIdeaFragment,
	continuation: Continuation?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

	var label: Int = 0

	override fun create(continuation: Continuation, value: Any?): Continuation {
		return NewIdeaCollectCoroutine(owner, continuation)
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p2 as Continuation, p1 as CoroutineScope?) as NewIdeaCollectCoroutine).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val awaitingCondition = CoroutineSingletons.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				ResultKt.throwOnFailure(result)
				val fragment: InnovationClubNewIdeaFragment = owner
				val viewModel: InnovationClubNewIdeaViewModel = fragment.getViewModel()

				val events = viewModel.events
				val collector = IdeaCollector(fragment, 0)

				// Set before collecting so a later resume does not subscribe a second time.
				label = 1
				if (events.collect(collector, this) == awaitingCondition) return awaitingCondition
			}

			// Whether collection returns directly or after resuming, the method then throws
			// ApiException(6) and never returns a value.
			1 -> ResultKt.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}

		// nothing to return
		throw ApiException(6)
	}
}
