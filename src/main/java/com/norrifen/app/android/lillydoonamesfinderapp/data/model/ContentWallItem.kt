/*
 * Holds one content wall entry as nullable properties named after its JSON keys, and converts it
 * to and from a JSON string with Gson. Because no key annotations are used, each JSON key must
 * equal the property name exactly for Gson to fill it.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.friendreferral.FriendReferralPriceData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject

/**
 * Keep marks the class to be kept when code is shrunk, so Gson can still find the class and its
 * properties by name at runtime.
 */
@Keep
data class ContentWallItem(
    val id: String?,
    val type: String?,
    val title: String?,
    val image_url: String?,
    val icon_url: String?,
    val subtitle: String?,
    val pdf_url: String?,
    val button_caption: String?,
    val button_url: String?,
    val reading_time: Int?,
    val video_id: String?,
    val thumbnail_url: String?,
    val slides: ArrayList<ContentSlide>?,
    var is_saved: Boolean?,
    val text: String?,
    val duration: String?,
    val action: String?,
    val partner_identifier: String?,
    val coupon_type: String?,
    val button_title: String?,
    val button_text: String?,
    val is_sponsored: Boolean?,
    val contains_ads: Boolean?,
    var subDaysLeft: Int?,
    var subscription: BridgeSubscriptionsObject?,
    var allSubscriptions: List<BridgeSubscriptionsObject?>?,
    var friendReferralPriceData: FriendReferralPriceData?,
    val pop_up: PopUp?,
    val content_blocks: ArrayList<BlockContent>?,
    val content: ContentSlideData?,
    val color: String?,
    val open_externally: Boolean?,
    var isTrackingLogged: Boolean = false,
    val answer_yes: String?,
    val answer_no: String?,
    val identifier: String?,
) {
    companion object {
        /**
         * Malformed JSON makes Gson throw a JsonSyntaxException instead of returning null, so
         * callers must handle that case.
         */
        fun from(data: String?): ContentWallItem? {
            return when (data) {
                // A null string returns null at once, and Gson is never created or called for it.
                null -> null
                else -> Gson().fromJson(data, ContentWallItem::class.java)
            }
        }

        /**
         * A default Gson instance leaves out null properties, so a freshly serialised item has no
         * keys for unset fields.
         */
        fun to(data: ContentWallItem): String {
            return Gson().toJson(data)
        }
    }
}
