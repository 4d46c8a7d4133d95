/*
 * Passes each emission of the fragment model's commentsState to onCommentsChanged; because it
 * returns Nothing, it ends only through cancellation or an exception.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

class InnovationClubFeedbackCollector2(private val feedbackFragment: InnovationClubFeedbackFragment) {
    suspend operator fun invoke(scope: CoroutineScope): Nothing =
        feedbackFragment.model.commentsState
            .collect { comments ->
                feedbackFragment.onCommentsChanged(comments)
            }

}
