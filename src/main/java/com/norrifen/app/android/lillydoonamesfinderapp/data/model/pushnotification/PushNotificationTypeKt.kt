@file:JvmName("PushNotificationTypeKt")

package com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification

import android.os.Bundle
import com.belretec.messenger.support.InnovationClubScreens
import com.belretec.messenger.support.parseHashMap

/**
 * Maps a push type code string to its PushNotificationType, or null for any code not listed here,
 * such as "0" or "32". Only the payload-carrying types read extras: PhotoSteps, PaymentFailed,
 * StartConfigurator, WebUrl, SubscriptionDetails, SubscriptionReminder and
 * SubscriptionShippingConfirmation. Every other type ignores them, so extras may be omitted for
 * those codes.
 */
@Suppress("UNCHECKED_CAST")
fun String.getPushNotificationType(extras: Bundle? = null): PushNotificationType? {
    // Codes are matched exactly as strings, so "07" does not match "7". Several codes share one
    // type: 30 and 31 both pass the feedback screen while 29 passes null, and 24 to 28 all build PhotoSteps the
    // same way. Payload fields are read from the NOTIFICATION_ARGS string in extras. Values read
    // with "as? String" become null when extras is null, the key is absent, or the value is not a
    // String; a numeric subscription_id gives null rather than its digits. For album_id the value
    // goes through text, then Double, then Int, so 12.0 or "12.0" gives "12" and 12.7 gives "12",
    // because toInt drops the fraction.
    return when (this) {
        /** @see PushNotificationType.InnovationClub **/
        "29" -> PushNotificationType.InnovationClub(null)
        "30" -> PushNotificationType.InnovationClub(InnovationClubScreens.FEEDBACK)
        "31" -> PushNotificationType.InnovationClub(InnovationClubScreens.FEEDBACK)

        /** @see PushNotificationType.Welcome                    **/
        "11" -> PushNotificationType.Welcome

        /** @see PushNotificationType.InvitationAcceptedNameFinder **/
        "4" -> PushNotificationType.InvitationAcceptedNameFinder

        /** @see PushNotificationType.PartnerDisconnectedNameFinder **/
        "6" -> PushNotificationType.PartnerDisconnectedNameFinder

        /** @see PushNotificationType.PartnerConnectedNameFinder **/
        "7" -> PushNotificationType.PartnerConnectedNameFinder

        /** @see PushNotificationType.NewMatchNameFinder **/
        "1" -> PushNotificationType.NewMatchNameFinder

        /** @see PushNotificationType.FriendReferral **/
        "14" -> PushNotificationType.FriendReferral

        /** @see PushNotificationType.FiltersChangedNameFinder **/
        "2" -> PushNotificationType.FiltersChangedNameFinder

        /** @see PushNotificationType.EmailInvitationNameFinder **/
        "3" -> PushNotificationType.EmailInvitationNameFinder

        /** @see PushNotificationType.NameFinder **/
        "5" -> PushNotificationType.NameFinder

        /** @see PushNotificationType.PartnerDeals **/
        "23" -> PushNotificationType.PartnerDeals

        /** @see PushNotificationType.Info **/
        "9" -> PushNotificationType.Info

        /** @see PushNotificationType.NewMatchBB **/
        "12" -> PushNotificationType.NewMatchBB

        /** @see PushNotificationType.NewProfilesBB **/
        "13" -> PushNotificationType.NewProfilesBB

        /** @see PushNotificationType.BabyBuddies **/
        "15" -> PushNotificationType.BabyBuddies

        /** @see PushNotificationType.MomLife **/
        "19" -> PushNotificationType.MomLife

        /** @see PushNotificationType.PhotoSteps **/
        "24" -> PushNotificationType.PhotoSteps(parseHashMap(
            extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
        )?.get(
                "album_id"
            ).toString().toDoubleOrNull()?.toInt().toString())

        "25" -> PushNotificationType.PhotoSteps(parseHashMap(
            extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
        )?.get(
                "album_id"
            ).toString().toDoubleOrNull()?.toInt().toString())

        "26" -> PushNotificationType.PhotoSteps(parseHashMap(
            extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
        )?.get(
                "album_id"
            ).toString().toDoubleOrNull()?.toInt().toString())

        "27" -> PushNotificationType.PhotoSteps(parseHashMap(
            extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
        )?.get(
                "album_id"
            ).toString().toDoubleOrNull()?.toInt().toString())

        "28" -> PushNotificationType.PhotoSteps(parseHashMap(
            extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
        )?.get(
                "album_id"
            ).toString().toDoubleOrNull()?.toInt().toString())

        /** @see PushNotificationType.FriendReferralEvent **/
        "22" -> PushNotificationType.FriendReferralEvent

        /** @see PushNotificationType.PaymentFailed **/
        "20" -> PushNotificationType.PaymentFailed(
            parseHashMap(
                extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
            )?.get(
                    "subscription_id"
                ) as? String
        )

        /** @see PushNotificationType.StartNewSubscription **/
        "17" -> PushNotificationType.StartNewSubscription

        /** @see PushNotificationType.StartConfigurator **/
        "21" -> PushNotificationType.StartConfigurator(
            parseHashMap(
                extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
            )?.get(
                    "code"
                ) as? String
        )

        /** @see PushNotificationType.WebUrl **/
        "18" -> PushNotificationType.WebUrl(
            parseHashMap(
                extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
            )?.get(
                    "url"
                ) as? String
        )

        /** @see PushNotificationType.SubscriptionDetails **/
        "16" -> PushNotificationType.SubscriptionDetails(
            parseHashMap(
                extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
            )?.get(
                    "subscription_id"
                ) as? String
        )

        /** @see PushNotificationType.SubscriptionReminder **/
        "8" -> PushNotificationType.SubscriptionReminder(
            parseHashMap(
                extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
            )?.get(
                    "subscription_id"
                ) as? String
        )

        /** @see PushNotificationType.SubscriptionShippingConfirmation **/
        "10" -> PushNotificationType.SubscriptionShippingConfirmation(
            parseHashMap(
                extras?.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
            )?.get(
                    "subscription_id"
                ) as? String
        )

        else -> null
    }
}
