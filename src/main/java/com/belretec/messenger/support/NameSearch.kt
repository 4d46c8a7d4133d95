/*
 * Waits one second, then posts keyword and the view model's query as multipart form fields to the
 * name-suggestions API. A successful body is written to resultState, and any thrown error is
 * emitted as an event.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname.AddNameViewModel
import okhttp3.MultipartBody
import kotlinx.coroutines.delay
import com.belretec.messenger.support.ErrorMessage as ApiError

suspend inline fun AddNameViewModel.runNameSearch(keyword: String) {
    delay(1000L)
    val builder = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("keyword", keyword)
        .addFormDataPart("gender", query)
    try {
        val requestBody = builder.build()
        val response =  this.contentRepository.api.nameFinderNameSuggestions(
            requestBody)
        // A non-2xx reply leaves resultState unchanged and emits no event.
        if (response.raw().isSuccessful) {
            resultState.value = response.body()
        }
    } catch (e: Throwable) {
        this.events.emit(Event(ErrorMapper.fromThrowable(e) as ApiError?))
    }
}
