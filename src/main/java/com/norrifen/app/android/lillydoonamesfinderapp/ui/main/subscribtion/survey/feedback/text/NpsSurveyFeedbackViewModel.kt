/*
 * Sends the NPS survey's free-text feedback, picking the channel by the screen held in
 * screenState. Callers must set scoreState and screenState before calling sendFeedback from a
 * coroutine, since both are read at call time. For every screen other than PROFILE, the subject,
 * screen, score and message go through RatingFeedbackSender; PROFILE feedback is posted instead as
 * a multipart form straight to the repository's API.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.text

import android.os.Build
import com.belretec.messenger.support.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.RatingFeedbackSender
import com.belretec.messenger.support.StateFlowFactory
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import okhttp3.MultipartBody
import kotlin.coroutines.cancellation.CancellationException

class NpsSurveyFeedbackViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    internal val scoreState: MutableStateFlow<Int?> =
        StateFlowFactory.create(null)
    internal val screenState: MutableStateFlow<RatingScreen?> =
        StateFlowFactory.create(null)


    suspend fun sendFeedback(
        message: String,
        subject: String
    ) {

        // A null screen also takes this branch, where let skips it and nothing is sent; a set
        // screen with an unset score is sent with score 0.
        if (screenState.value != RatingScreen.PROFILE) {
            screenState.value?.let {
                RatingFeedbackSender().send(
                    contentRepository,
                    subject,
                    it,
                    scoreState.value ?: 0,
                    message
                )
            }
        } else {
            // PROFILE feedback drops the subject and score: the form carries only a fixed device
            // type, the device model from Build.MODEL and the message as the comment part.
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("device_type", "2")
                .addFormDataPart("device_model", Build.MODEL)
                .addFormDataPart("comment", message)
                .build()

            // A failed post is only printed, as the sheet has closed and its caller's job has no
            // handler; a cancellation ends sendFeedback.
            try {
                contentRepository.api.postUserFeedback(body)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
