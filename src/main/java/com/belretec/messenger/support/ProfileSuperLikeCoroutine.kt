/*
 * Sends a super like as a multipart form that carries the current user's id. It then clears the
 * loading state, and on success it emits a navigation event. On an IOException or an unsuccessful
 * response it posts a mapped error to blockedProfile. ProfileSuperLikeCoroutine wraps the suspend
 * call as a SuspendJob.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview.ProfilePreviewViewModel
import java.io.IOException
import okhttp3.MultipartBody
import kotlin.coroutines.Continuation

private suspend fun ProfilePreviewViewModel.superLikeProfile() {
    // If no user info is loaded, toString() on the null id sends the literal text "null" as
    // family_id.
    val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
        "family_id", userInfoLiveData.value?.peekContent()?.user_id.toString()
    ).build()
    val t = try {
        contentRepository.api.superLike(requestBody)
    } catch (e: IOException) {
        loadingState.value = Event(false)
        blockedProfile.value = OneShot(ErrorMapper.fromThrowable(e))
        return
    }
    if (t.raw().isSuccessful) {
        loadingState.value = Event(false)
        navigationEvents.emit(Unit)
    } else {
        loadingState.value = Event(false)
        blockedProfile.value = OneShot(ErrorMapper.fromResponse(t))
    }
}

// Written (the form ProfileSheetClickListener launches, as ProfileUpdatesJob is written): the super
// like of the profile shown, as the view model's job.
class ProfileSuperLikeCoroutine(val viewModel: ProfilePreviewViewModel, val completion: Continuation<*>?) :
    SuspendJob({ viewModel.superLikeProfile() })
