/*
 * Uploads a file to the current album as multipart form data, setting the upload flow to
 * OneShot(true) first. On a successful response it emits the image source to navigationEvents and
 * then reloads the album. On an unsuccessful response or any thrown Throwable, it sets the upload
 * flow to OneShot(false) and posts the mapped error message to the upload error flow.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.ImageSource
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.album.PhotoStepsAlbumViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun PhotoStepsAlbumViewModel.uploadAlbumImage(
    file: File,
    source: ImageSource
) {
    _uploadFlow.updateValue(OneShot(true))

    try {
        val requestImageFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The file is sent in the form field named image, under its own file name.
        val imageFormData =
            MultipartBody.Part.createFormData("image", file.name, requestImageFile)

        val response = photoStepsRepository.api.uploadImage(
            albumId = albumState.value?.id ?: "",
            image = imageFormData
        )

        if (response.isSuccessful) {
            navigationEvents.emit(source)
            loadAlbum()
        } else {
            _uploadFlow.updateValue(OneShot(false))
            _uploadErrorFlow.updateValue(OneShot(ErrorMapper.getErrorMessage(response)))
        }
    } catch (e: Throwable) {
        _uploadFlow.updateValue(OneShot(false))
        _uploadErrorFlow.updateValue(OneShot(ErrorMapper.fromThrowable(e)))
    }
}
