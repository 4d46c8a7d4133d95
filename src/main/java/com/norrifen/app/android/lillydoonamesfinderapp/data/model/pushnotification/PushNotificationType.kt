/*
 * Models each push notification kind the app handles as a case of a sealed hierarchy tagged with a
 * string type id, and turns an incoming Intent into one of those cases. Kinds without data are
 * singleton objects, while kinds that carry an id, URL, coupon code, album id, screen or chat
 * details are classes built per notification. The companion's Intent extension reads the extras in
 * a fixed order and returns the matching kind or null. Serializable lets instances be put into
 * Bundles.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification

import android.content.Intent
import com.belretec.messenger.support.parseHashMap
import com.belretec.messenger.support.InnovationClubScreens
import java.io.Serializable

/**
 * typeId is null only for BBNewMessage, and every other case passes its own distinct id string.
 * The payload classes are not data classes, so two instances compare by identity.
 */
sealed class PushNotificationType(var typeId: String?) : Serializable {

    // 15
    object BabyBuddies : PushNotificationType("15")

    // 2
    object FiltersChangedNameFinder : PushNotificationType("2")

    // 3
    object EmailInvitationNameFinder : PushNotificationType("3")

    // 4
    object InvitationAcceptedNameFinder : PushNotificationType("4")

    // 5
    object NameFinder : PushNotificationType("5")

    // 6
    object PartnerDisconnectedNameFinder : PushNotificationType("6")

    // 7
    object PartnerConnectedNameFinder : PushNotificationType("7")

    // 1
    object NewMatchNameFinder : PushNotificationType("1")

    // 8
    class SubscriptionReminder(val id: String?) : PushNotificationType("8")

    // 9
    object Info : PushNotificationType("9")

    // 10
    class SubscriptionShippingConfirmation(val id: String?) : PushNotificationType("10")

    // 11
    object Welcome : PushNotificationType("11")

    // 12
    object NewMatchBB : PushNotificationType("12")

    // 13
    object NewProfilesBB : PushNotificationType("13")

    // 14
    object FriendReferral : PushNotificationType("14")

    // 16
    class SubscriptionDetails(val id: String?) : PushNotificationType("16")

    // 17
    object StartNewSubscription : PushNotificationType("17")

    // 18
    class WebUrl(val url: String?) : PushNotificationType("18")

    // 19
    object MomLife : PushNotificationType("19")

    // 21
    class StartConfigurator(val couponCode: String?) : PushNotificationType("21")

    // 22
    object FriendReferralEvent : PushNotificationType("22")

    // 23
    object PartnerDeals : PushNotificationType("23")

    // 24
    class PhotoSteps(val albumId: String?) : PushNotificationType("24")

    // 29
    class InnovationClub(val screen: InnovationClubScreens?) : PushNotificationType("29")

    // 20
    class PaymentFailed(val id: String?) : PushNotificationType("20")

    // new chat message, no type id
    class BBNewMessage(
        val image: String?,
        val name: String?,
        val conversationId: Int?,
        val fromId: Int?,
    ) : PushNotificationType(null)

    companion object {
        // Checks the type extra for INFO, then for FAMILY_NEW_MESSAGE, and only otherwise falls
        // back to the category extra, so a type with any other value is ignored. Null extras give
        // null.
        fun Intent.getNotificationType(): PushNotificationType? {
            // Info
            if (extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE", null)
                == "INFO"
            ) {
                return Info
            }

            // new chat message
            if (extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE", null)
                == "FAMILY_NEW_MESSAGE"
            ) {
                // A missing args string or a null parse result becomes an empty map, so a
                // BBNewMessage is still returned, with every field null.
                val args = parseHashMap(
                    extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
                ) ?: emptyMap()

                val image = args["image_url"] as? String
                val name = args["from_name"] as? String
                // conversation_id is kept only when it is a Double and is truncated by toInt, so
                // 7.9 becomes 7. from_id goes through a string first, so 42.0 and "42" both give
                // 42, and "abc" gives null.
                val conversationId = (args["conversation_id"] as? Double)?.toInt()
                // the sender id may arrive as a number or as a numeric string
                val fromId = ((args["from_id"] as? Double) ?: (args["from_id"] as? String))
                    ?.toString()
                    ?.toDoubleOrNull()
                    ?.toInt()

                return BBNewMessage(
                    image = image,
                    name = name,
                    conversationId = conversationId,
                    fromId = fromId,
                )
            }

            // A missing category gives null; otherwise the category string and the whole extras
            // bundle go to getPushNotificationType, and its result is returned as is.
            return extras
                ?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_CATEGORY", null)
                ?.let { category ->
                    category.getPushNotificationType(this.extras)
                }
        }
    }
}
