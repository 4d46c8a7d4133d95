/*
 * Posts a reaction to the current feedback post as a multipart form and reports progress through
 * button, navigation and error events.
 */
package com.belretec.messenger.support

import androidx.lifecycle.viewModelScope
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackPostResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback.InnovationClubFeedbackViewModel
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

private suspend fun InnovationClubFeedbackViewModel.submitFeedbackReaction(
    feedbackReactionId: Int,
) {
    _buttonState.c(SingleEvent(true))
    // Example: reaction id 3 becomes one form field named reaction with the value 3.
    val feedbackRequestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("reaction", feedbackReactionId.toString())
        .build()
    // If there is no loaded response or id, no request is sent and the button state set above goes
    // back to false.
    val feedbackId = (responseState.value as FeedbackPostResponse?)?.id?.toInt() ?: run {
        _buttonState.c(SingleEvent(false))
        return
    }
    try {
        val response = repository.api.setFeedbackPostReaction(
            feedbackId.toString(),
            feedbackRequestBody,
        )
        if (response.rawResponse.isSuccessful) {
            // On success, the submitted flag is set and navigation is triggered in a new coroutine
            // on viewModelScope.
            viewModelScope.launch {
                feedbackSubmittedState = true
                _navigationLiveData.c(SingleEvent(true))
                _buttonState.c(SingleEvent(false))
            }
        } else {
            _errorEvent.c(SingleEvent(response.errorHttp))
            _buttonState.c(SingleEvent(false))
        }
    } catch (throwable: Throwable) {
        val error = FailureResult(throwable).error as ErrorMessage
        _errorEvent.c(SingleEvent(error))
        _buttonState.c(SingleEvent(false))
    }
}
