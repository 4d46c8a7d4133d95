/*
 * Reports a profile to the server as a multipart form that carries the report context, and also
 * blocks the profile when it has a match id. reportBabyBuddyProfile suspends, returns null on
 * success, and returns an ErrorMessage for an unsuccessful response or any thrown exception.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.reportprofile

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.ErrorMapperImpl
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ReportContext
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import okhttp3.MultipartBody

class ReportBBProfileViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    suspend fun reportBabyBuddyProfile(profile : ProfileBabyBuddiesResponse?, context : ReportContext) : ErrorMessage? {
        try{
            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

            multipartBuilder.addFormDataPart("context", context.value)

            // If profile is null this is the string "null", because Kotlin's toString on a null
            // receiver returns "null".
            val profileId = profile?.user_id.toString()

            val requestBody = multipartBuilder.build()

            val response = contentRepository.api.reportProfile(profileId, requestBody)

            if(response.raw().isSuccessful){

                // Only a profile with a match id is blocked, and the result of the block call does
                // not change what is returned.
                if(profile?.match_id != null){
                    //Reported a Match, so we block him now as well
                    contentRepository.api.blockProfile(profile.user_id.toString())
                }

            } else{
                return ErrorMapper.fromResponse(response)
            }

        } catch(t: Throwable){
            return ErrorMapperImpl(t).error as ErrorMessage?
        }

        return null
    }

}
