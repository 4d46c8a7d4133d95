/*
 * Holds the current user's profile and account flags as a data class that Gson maps to and from
 * JSON by reflection, so each property name is the JSON key it reads and writes. The companion's
 * from parses a stored string and to serializes one back. Both build their own Gson, so no state
 * is shared between calls.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts.GiftCard
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.SubscriptionInfoBox

/**
 * Keeps shrinking from removing or renaming this class and its fields, so reflection still matches
 * the snake_case property names to the JSON keys.
 */
@Keep
data class CurrentUserData(
        val id: Int?,
        val lep_user_id: Int?,
        val connection_key: String?,
        val is_pregnant: Boolean?,
        val has_baby_buddies: Boolean?,
        val has_bb_feature: Boolean?,
        var birthdate: Long?,
        val is_guest: Boolean?,
        val has_activity_box: Boolean?,
        var firstname: String?,
        var lastname: String?,
        var email: String?,
        val is_customer: Boolean?,
        val customer_id: String?,
        val gender: String?,
        val coupon_code: String?,
        val referred_friends_count: Int?,
        val account_balance: Int?,
        var country_code: String?,
        var country_iso: String?,
        val access_token: String?,
        val customer_participates_loyalty: Boolean?,
        val is_loyalty_shop_active: Boolean?,
        val subscription_info_box: SubscriptionInfoBox?,
        val user_type: UserType?,
        val gift_card: GiftCard?,
        val has_partner_deals: Boolean?,
        val has_storefinder_feature: Boolean?,
        val has_innovation_club: Boolean?,
        val stores: List<String>?,
        val legacy_price_subscription_ids: List<String>?
) {

    companion object {
        // Parses the JSON form; null or empty input gives null
        fun from(data: String?): CurrentUserData? {
            // TextUtils.isEmpty already treats null as empty; the separate null check lets Kotlin
            // smart-cast data to a non-null String.
            return if (data != null && !TextUtils.isEmpty(data)) {
                val serializer = Gson()
                // Malformed JSON throws from Gson and is not caught here; "{}" yields an instance
                // whose fields are all null.
                serializer.fromJson(data, CurrentUserData::class.java)
            } else {
                null
            }
        }

        /**
         * A null argument goes straight to Gson.toJson, with no check here.
         */
        fun to(data: CurrentUserData?): String {
            val serializer = Gson()
            // With Gson's defaults, null properties are left out of the output and a null argument
            // becomes the text "null".
            return serializer.toJson(data)
        }
    }
}
