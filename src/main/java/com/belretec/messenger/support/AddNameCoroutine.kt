/*
 * Posts newNameValue and the current query, as the gender field, in a multipart form. After the
 * call returns or fails, Event(false) is posted to loadingState. A raw successful response emits
 * Unit on events, and any other failure is mapped to an error event.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname.AddNameViewModel
import okhttp3.MultipartBody
import kotlin.coroutines.cancellation.CancellationException
import com.belretec.messenger.support.ErrorMessage as AppError

suspend fun AddNameViewModel.addNewName(newNameValue: String) {
    val builder =
        UiHelper
            .multipartBuilder(loadingState, Event(true))
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "name",
                newNameValue,
            )
            .addFormDataPart(
                "gender",
                query,
            )
    try {
        val res =
            contentRepository.api.nameFinderAddNewName(
                builder.build(),
            )
        loadingState.post(Event(false))
        if (res.raw().isSuccessful) {
            events.emit(Unit)
        }
    } catch (e: Throwable) {
        loadingState.post(Event(false))
        // Cancellation is rethrown after loadingState is reset, so a cancelled coroutine stops
        // instead of reporting an error.
        if (e is CancellationException) throw e
        errorState.post(Event(ErrorMapper.fromThrowable(e) as AppError))
    }
}
