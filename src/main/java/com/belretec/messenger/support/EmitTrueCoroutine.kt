package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends for as long as the flow's emit suspends.
 */
suspend fun CoroutineScope.emitConnectionTrue(fragment: NpsSurveyFeedbackFragment) {
    fragment.sharedViewModel.value.feedbackFlow.emit(true)
}
