/*
 * Builds the multipart request body from the caller's builder and suspends on
 * contentService.switchStore, returning its result untyped.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel
import okhttp3.MultipartBody

suspend fun switchStore(
    model: MainSettingsViewModel,
    requestBodyBuilder: MultipartBody.Builder
): Any? {
    val body = requestBodyBuilder.build()
    return model.contentRepository.contentService.switchStore(body)
}
