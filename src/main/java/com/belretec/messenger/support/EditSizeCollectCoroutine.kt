/*
 * Collects the size items flow of the fragment's edit-size view model and hands each list to a
 * SizeCollector bound to the fragment. label 0 starts collection; label 1 is the resume point
 * after collect suspended, where only a failure is rethrown.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes.EditSizeDataShopifyViewModel
import kotlinx.coroutines.CoroutineScope

class EditSizeCollectCoroutine(
	val owner: EditSizesFragment,
	continuation: Continuation?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

	var label: Int = 0

	override fun create(continuation: Continuation, value: Any?): Continuation {
		return EditSizeCollectCoroutine(owner, continuation)
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p2 as Continuation, p1 as CoroutineScope?) as EditSizeCollectCoroutine).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val awaitingCondition = CoroutineSingletons.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				ResultKt.throwOnFailure(result)
				val fragment: EditSizesFragment = owner
				val viewModel: EditSizeDataShopifyViewModel = fragment.getEditSizeViewModel()

				// subscribe
				val sizeItems: Flow<List<SizeItemWithChildren>> = viewModel.sizeItemsFlow
				val collector: SizeCollector = SizeCollector(fragment, 1)

				// Set before collecting so a later resume does not subscribe a second time.
				label = 1
				if (sizeItems.collect(collector, this) == awaitingCondition) return awaitingCondition
			}

			// Whether collection returns directly or after resuming, control reaches the throw
			// below, so this coroutine never completes with a value.
			1 -> ResultKt.throwOnFailure(result)
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}

		// nothing to return
		throw ApiException(6)
	}
}
