/*
 * Submits an idea through the repository's API, or a bug report when isBugReport is set, then
 * reports the outcome. Success raises isLoading, while an unsuccessful HTTP response or any thrown
 * error becomes an error event. false is sent to loadingEvents after every outcome.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas.InnovationClubNewIdeaViewModel
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun InnovationClubNewIdeaViewModel.submitIdea(
    body1: RequestBody,
    body2: RequestBody,
    body3: RequestBody,
    body4: RequestBody,
    body5: RequestBody,
    attachments: ArrayList<MultipartBody.Part>
) {
    val safeErrorEvents = this.errorEvents
    val viewModelRepository = this.repository
    try {
        val apiResponse =  if (this.isBugReport) {
            viewModelRepository.api.submitBugReport(body1, body2, body3, body4, body5, attachments )
        } else {
            viewModelRepository.api.submitNewIdea(body1, body2, body3, body4, body5, attachments )
        }
        // Success is judged by the HTTP status of the raw response.
        if (apiResponse.raw().isSuccessful) {
            /* Submission succeeded */
            this.isLoading.l(true)
        } else {
            safeErrorEvents.c(Event(ErrorParser.parse<ApiError>(apiResponse)))
        }
    } catch (e: Throwable) {
        safeErrorEvents.c(Event(ThrowableWrapper(e).value))
    }
    this.loadingEvents.c(Event(false))
}
