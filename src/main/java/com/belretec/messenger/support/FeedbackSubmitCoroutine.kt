/*
 * Wraps a feedback submission as a suspend call, passing the stored enabled flag to the view
 * model.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback.InnovationClubFeedbackViewModel

class FeedbackSubmitCoroutine(
    val viewModel: InnovationClubFeedbackViewModel,
    val enabled: Boolean
) {
    suspend operator fun invoke() {
        viewModel.submitFeedback(enabled)
    }
}
