/*
 * Holds one profile record, with every field nullable, and converts it to and from a JSON string
 * through the companion's helpers. Each helper builds a fresh Gson instance, and the parser turns
 * null or empty text into a null result instead of an error.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.ActionAds

/**
 * Keeps the class and its property names from being stripped or renamed when the code is shrunk,
 * so Gson's reflection still matches JSON keys to the properties.
 */
@Keep
data class ProfileBabyBuddiesResponse(
    var country_iso: String?,
    val user_id: Long?,
    val name: String?,
    var latitude: Float?,
    var longitude: Float?,
    var birthdate: Long?,
    var expected_birthdate: Long?,
    var description: String?,
    var image_url: String?,
    val images: ArrayList<BBImageResponse>?,
    var zip: String?,
    val is_fake: Int?,
    var is_visible: Int?,
    val motto: String?,
    val annoying: String?,
    val inspiration: String?,
    val targets: ArrayList<TargetResponse>?,
    val attributes: ArrayList<AttributeResponse>?,
    val children: ArrayList<Int>?,
    val is_pregnant: Boolean?,
    var radius: Int?,
    val match_id: Int?,
    val superlike_conversation_id: Int?,
    var is_blocked: Boolean?,
    val distance: String?,
    val is_updated: Boolean?,
    val id: Int?,
    val is_ad: Boolean?,
    val content: String?,
    val type: Int?,
    val action: ActionAds?,
    val action_caption: String?,
    val coupon_code: String?,
    val hint: String?,
    val title: String?,
    var isReportedOrBlocked: Boolean?,
    var updated_at: String?,
    val is_superlike: Boolean?,
    val is_superlike_pending: Boolean?
) {

    companion object {
        // Serializes the profile to JSON
        fun to(data: ProfileBabyBuddiesResponse): String = Gson().toJson(data)
        /**
         * Parses a JSON string back into a profile, the inverse of the serializer above.
         */
        fun from(data: String?): ProfileBabyBuddiesResponse? {
            return if (data == null || TextUtils.isEmpty(data)) {
                null
            } else {
                // The cast is nullable because Gson returns null for the JSON literal null;
                // malformed text throws a JsonSyntaxException, which is not caught here.
                val profile = Gson().fromJson(data, ProfileBabyBuddiesResponse::class.java) as ProfileBabyBuddiesResponse?
                profile
            }
        }
    }
}
