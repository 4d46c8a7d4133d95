package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname.AddNameViewModel
import okhttp3.MultipartBody

suspend inline fun AddNameViewModel.runNameSearch(keyword: String) {
    // Waits 1000 ms before building the request. If the coroutine is cancelled during the wait,
    // nothing is sent.
    CharMath.delay(1000L)
    val builder = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("keyword", keyword)
        .addFormDataPart("gender", query)
    try {
        val requestBody = builder.build()
        val response =  this.contentRepository.contentService.nameFinderNameSuggestions(
            requestBody)
        // A non-successful response leaves the state unchanged. Only thrown errors are reported
        // through events.
        if (response.raw.isSuccessful) {
            dupNameResultState.setValue(response.body)
        }
    } catch (e: Throwable) {
        this.events.c(Event(ThrowableWrapper(e).value as ApiError?))
    }
}
