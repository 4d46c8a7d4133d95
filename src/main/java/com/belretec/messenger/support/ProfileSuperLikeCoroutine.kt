package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview.ProfilePreviewViewModel
import okhttp3.MultipartBody

private suspend fun ProfilePreviewViewModel.superLikeProfile() {
    val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
        "family_id", profileState.value?.value?.user_id.toString()
    ).build()
    val t = contentRepository.api.superLike(requestBody)
    // Both branches clear the loading indicator; navigation is emitted only on success, otherwise
    // the mapped error is published.
    if (t.response.isSuccessful) {
        loadingIndicator.value = Event(false)
        navigationEvents.emit(Unit)
    } else {
        loadingIndicator.value = Event(false)
        errorState.value = Event(ErrorMapper.map(t))
    }
}
