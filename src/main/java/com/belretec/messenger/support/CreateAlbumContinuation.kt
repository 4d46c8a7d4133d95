package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.CreateNewAlbumViewModel
import com.belretec.messenger.support.Event as OneShot
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * Shows loading, sends the album name and type as plain-text request parts, then passes a
 * successful body to albumResult or publishes an error.
 */
suspend fun runCreateAlbum(viewModel: CreateNewAlbumViewModel) {
    val loadingState = viewModel.loadingState
    val errorState = viewModel.errorState
    loadingState.setValue(OneShot(true))
    try {
        // A null albumType is sent as the text "null", because toString is called on the nullable
        // value.
        val body = viewModel.photoStepsApi.api.createNewAlbum(
            viewModel.albumName.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            ),
            viewModel.albumType?.value.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        )
        if (body.isSuccessful) {
            viewModel.albumResult.value = body.body()
        } else {
            errorState.value = OneShot(ErrorMapper.getErrorMessage(body).message)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        errorState.value = OneShot(ErrorMapper.fromThrowable(e).message)
    }
    // Runs after success, HTTP error and thrown failure alike, except cancellation, which is
    // rethrown.
    loadingState.value = OneShot(false)
}
