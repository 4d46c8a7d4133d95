package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

// Collects the fragment's feedback flow; the collection never completes normally
internal class FeedbackCollectionCoroutine(
   private val fragment: InnovationClubFeedbackFragment
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // Suspends here. An exception from the flow or collector ends this coroutine and reaches the
      // launching scope.
      fragment.viewModel.feedbackFlow.collect(FeedbackCollector(fragment, 6))
   }
}
