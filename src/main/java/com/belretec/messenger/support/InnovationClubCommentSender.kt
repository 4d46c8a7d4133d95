/*
 * Posts one comment for a feedback entry through the view model's repository API and reports
 * progress through the view model's loading, error and toast events. Loading is raised first and
 * lowered on both failure paths; on success the toast event is emitted and then
 * feedbackSubmitCoroutine runs.
 */
package com.belretec.messenger.support

import android.os.Build
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback.InnovationClubFeedbackViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class InnovationClubCommentSender(
	private val viewModel: InnovationClubFeedbackViewModel,
	private val comment: String,
	private val feedbackId: Int,
) {
	
	suspend fun send() {
		with(viewModel) {
			loadingEvents.value = OneShot(true)
			
			// All four parts go as text/plain bodies, with the SDK level sent as its decimal
			// string.
			val requestBodyComment = comment.toRequestBody("text/plain".toMediaTypeOrNull())
			val requestBodyType =
				"2".toRequestBody("text/plain".toMediaTypeOrNull())
			val requestBodyModel = Build.MODEL.toRequestBody("text/plain".toMediaTypeOrNull())
			val requestBodySdk = Build.VERSION.SDK_INT.toString().toRequestBody(
				"text/plain".toMediaTypeOrNull()
			)
			runCatching {
				val response = innovationClubRepository.api.sendUserComment(
					feedbackId.toString(),
					requestBodyComment,
					requestBodyType,
					requestBodyModel,
					requestBodySdk
				)
				if (!response.isSuccessful) {
					errorEvents.value = OneShot(ErrorParser.parse(response))
					loadingEvents.value = OneShot(false)
					// runCatching is inline, so this return leaves send() itself and skips the
					// toast and submit steps.
					return
				}
				toastEvents.emit(Unit)
				feedbackSubmitCoroutine(
					notifyFeedbackSubmitted = true
				)
			}.onFailure {
				errorEvents.value = OneShot(it as AppError)
				loadingEvents.value = OneShot(false)
			}
		}
	}
}
