/*
 * Switches the user's store with a multipart form call, passing refreshUser and handleResult as
 * executeApiCall's callbacks. The loading indicator is set true before the call and false after
 * the call returns.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel
import okhttp3.MultipartBody

private suspend fun MainSettingsViewModel.updateStoreSettings(store: String) {
    loadingIndicator.value = Event(true)
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    builder.addFormDataPart("store", store)
    executeApiCall(
        { apiService.switchStore(builder.build()) },
        { refreshUser() },
        { handleResult(it) }
    )
    loadingIndicator.value = Event(false)
}
