package com.belretec.messenger.support

import android.os.Build
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import okhttp3.MultipartBody

// Written from its caller (NpsSurveyFeedbackViewModel): sends a rating with its comment to the
// NPS answer of the screen it was given on, for the user's country. PROFILE has no NPS answer;
// its caller posts user feedback instead.
class RatingFeedbackSender {

    suspend fun send(
        contentRepository: NotificationRepository,
        subject: String,
        screen: RatingScreen,
        score: Int,
        message: String
    ): Result<Any?> {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("device_type", "2")
            .addFormDataPart("device_model", Build.MODEL ?: "")
            .addFormDataPart("subject", subject)
            .addFormDataPart("score", score.toString())
            .addFormDataPart("comment", message)
            .build()
        val profile = getUserProfile()
        val countryCode = profile?.country_code ?: LocaleTags.normalizeLanguage(profile?.country_iso)!!
        val api = contentRepository.api
        return runCatching {
            when (screen) {
                RatingScreen.NAME_FINDER -> api.npsNameFinder(countryCode, body)
                RatingScreen.BABY_BUDDIES -> api.npsBabyBuddies(countryCode, body)
                RatingScreen.SUBSCRIPTION_DETAILS -> api.npsSubscriptionConfigurator(countryCode, body)
                RatingScreen.SUBSCRIPTION_DETAILS_GENERAL -> api.npsGeneralSubscription(countryCode, body)
                RatingScreen.CONTENT_WALL -> api.npsContentWall(countryCode, body)
                RatingScreen.FRIEND_REFERRAL -> api.npsFriendReferral(countryCode, body)
                RatingScreen.PROFILE -> null
            }
        }
    }
}
