/*
 * Sends a super-like for one family profile and reports the outcome through the view model's
 * observable fields. A network IOException clears loading, posts an error and signals
 * superLikeFailed. An unsuccessful HTTP response also clears loading, posts an error and signals
 * superLikeFailed. A successful response records the profile, then posts either the match details
 * or the plain result.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel
import java.io.IOException

import okhttp3.MultipartBody

suspend fun superLikeCoroutine(response: ProfileBabyBuddiesResponse?, model: FamilyGameViewModel) {
    // A null response sends -1 as family_id.
    val user_id = response?.user_id ?: -1L
    val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    builder.addFormDataPart("family_id", user_id.toString())
    // Only IOException is caught here; any other exception propagates to the calling coroutine.
    val response2 = try {
        model.contentRepository.contentService.superLike(builder.build())
    } catch (e: IOException) {
        model.loading.updateValue(Event(false))
        model.error.value = OneShot(ErrorMapper.fromThrowable(e))
        model.superLikeFailed.value = Unit
        return
    }
    model.loading.updateValue(Event(false))
    // isSuccessful covers status codes 200 to 299.
    if (response2.raw().isSuccessful) {
        model.currentProfile = response
        val body = response2.body()

        // A null body or data posts nothing, so clearing loading is the only visible change.
        body?.data?.let {
            if (it.match_details != null) {
                model.matchDetails.value = OneShot(it.match_details)
            } else {
                model.superLikeResult.value = body.data
            }
        }
    } else {
        model.error.value = OneShot(ErrorMapper.getErrorMessage(response2))
        model.superLikeFailed.value = Unit
    }
}
