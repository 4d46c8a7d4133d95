/*
 * Submits the chosen option of an innovation club feedback poll and reports the result through
 * view model events. It posts loading true, builds a multipart form holding option_id, and takes
 * the poll id from the view model's stored response. It then emits navigation on success, or posts
 * an error on an HTTP failure or a thrown error.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackPostResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback.InnovationClubFeedbackViewModel
import okhttp3.MultipartBody
import kotlin.coroutines.cancellation.CancellationException

class FeedbackSubmitCoroutine2(
    private val viewModel: InnovationClubFeedbackViewModel,
    private val optionId: Int
) {
    suspend operator fun invoke() {
        val loadingStateLiveData = viewModel.sharedLoading
        loadingStateLiveData.post(Event(true))
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("option_id", optionId.toString())
            .build()
        // With no stored response, or one without an id, no request is made and only the loading
        // flag is reset.
        val pollId = (viewModel.responseState.take() as FeedbackPostResponse?)?.id

        if (pollId != null) {
            try {
                val service = viewModel.innovationClubRepository.service
                val response = service.setFeedbackPollReaction(pollId.toString(), requestBody)

                if (response.isSuccessful) {
                    viewModel.navigationEvents.emit(Unit)
                } else {
                    viewModel.errorEvents.post(Event(response.errorMessage))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val error = ErrorResult(e).error
                viewModel.errorEvents.post(Event(error))
            }
        }
        loadingStateLiveData.post(Event(false))
    }
}
