package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspends for as long as the flow's emit suspends.
 */
suspend fun CoroutineScope.emitConnectionTrue(fragment: NpsSurveyFeedbackFragment) {
    fragment.sharedViewModel.feedbackFlow.emit(true)
}

// Launched from FeedbackClickListener (Java) once feedback is left: tells the activity's shared
// view model; the continuation argument of the generated form is unused.
internal class EmitTrueCoroutine(
    private val fragment: NpsSurveyFeedbackFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.emitConnectionTrue(fragment)
    }
}
