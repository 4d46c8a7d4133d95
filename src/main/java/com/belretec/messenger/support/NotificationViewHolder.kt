/*
 * Holds the views of one notification row and builds that row's body text. getBody prefers the
 * server-sent content and otherwise picks a localized string from the notification type, filling
 * in values from the params map. trackAction reports an action on the row to analytics together
 * with the current user id, and route passes deep links on to a router owned by this holder.
 */
package com.belretec.messenger.support

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.isEquals
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification.PushNotificationType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification.getPushNotificationType
import java.util.Locale
import com.belretec.messenger.support.ContentWallTracker as AnalyticsTracker
import com.belretec.messenger.support.EventTracker as AnalyticsEvents

class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view),
    ContentWallActionListener {
    /**
     * These lookups run once at construction; a missing id yields null, which fails at
     * construction because the properties are non-null.
     */
    val dotIndicator: ImageView = itemView.findViewById(R.id.dotIndicator)
    val notificationImage: ImageView = itemView.findViewById(R.id.notificationImage)
    val notificationTitle: TextView = itemView.findViewById(R.id.notificationTitle)
    val notificationDescription: TextView = itemView.findViewById(R.id.notificationDescription)
    val timeText: TextView = itemView.findViewById(R.id.timeText)
    val linkHandler = DeepLinkRouter()
    val eventTracker = AnalyticsTracker(2)

    /**
     * Server content is returned verbatim and skips the HTML processing applied at the end.
     */
    fun getBody(notificationContentResponse: NotificationContentResponse): String {
        val content = notificationContentResponse.content
        if (content != null) {
            return content
        }
        // The raw type is turned into text and mapped to a notification type; any type not matched
        // below gives an empty body.
        val type = notificationContentResponse.type.toString().getPushNotificationType()
        val body = when (type) {
            // A missing name param becomes an empty string, so the format still succeeds.
            PushNotificationType.NewMatchNameFinder -> String.format(
                itemView.context.getString(R.string.notification_match_body),
                notificationContentResponse.params["name"].orEmpty()
            )

            PushNotificationType.FiltersChangedNameFinder -> itemView.context.getString(
                R.string.notification_filters_changed_body
            )

            PushNotificationType.EmailInvitationNameFinder -> String.format(
                itemView.context.getString(R.string.notification_new_email_invite_body),
                notificationContentResponse.params["firstname"].orEmpty()
            )

            PushNotificationType.InvitationAcceptedNameFinder -> String.format(
                itemView.context.getString(R.string.notification_invite_accepted_body),
                notificationContentResponse.params["firstname"].orEmpty()
            )

            PushNotificationType.NameFinder -> {
                // A missing count is read as "0"; a count that is not a number makes toInt throw
                // NumberFormatException.
                val namesCount: String = notificationContentResponse.params["count"] ?: "0"
                // Example: count "0" picks the no-names text, while "3" is inserted into the
                // regular body.
                if (namesCount.toInt() == 0) {
                    String.format(
                        itemView.context.getString(R.string.notification_names_waiting_for_you_no_names)
                    )
                } else {
                    String.format(
                        itemView.context.getString(R.string.notification_names_waiting_for_you_body),
                        namesCount
                    )
                }
            }

            PushNotificationType.PartnerDisconnectedNameFinder -> String.format(
                itemView.context.getString(R.string.notification_partner_disconnected_body),
                notificationContentResponse.params["firstname"].orEmpty()
            )

            PushNotificationType.PartnerConnectedNameFinder -> String.format(
                itemView.context.getString(R.string.notification_partner_connected_body),
                notificationContentResponse.params["firstname"].orEmpty()
            )

            is PushNotificationType.SubscriptionReminder -> itemView.context.getString(
                R.string.notification_subscription_reminder_body
            )

            is PushNotificationType.SubscriptionShippingConfirmation -> itemView.context.getString(
                R.string.notification_shipping_confirmation_body
            )

            PushNotificationType.Welcome -> {
                // The alternative welcome text is used when the language matches CountryCode.ES or
                // is fr, it or nl; every other language gets the standard text.
                val current = Locale.getDefault().resolveLanguageCode()
                if (CountryCode.ES.isEquals(current) || current == "fr" || current == "it" || current == "nl") {
                    itemView.context.getString(R.string.norrifen_app_notifications_welcome_message_no_namefinder)
                } else {
                    itemView.context.getString(R.string.norrifen_app_notifications_welcome_message)
                }
            }

            // These types show the content param itself, or an empty body when it is absent.
            PushNotificationType.Info, PushNotificationType.BabyBuddies, is PushNotificationType.SubscriptionDetails, PushNotificationType.StartNewSubscription, is PushNotificationType.WebUrl -> notificationContentResponse.params["content"] ?: ""
            PushNotificationType.NewMatchBB -> itemView
                .context
                .getString(
                    R.string.norrifen_app_notification_family_new_match_body,
                    notificationContentResponse
                        .params["name"].orEmpty()
                )

            PushNotificationType.NewProfilesBB -> itemView.context.getString(
                R.string.norrifen_app_notification_family_new_users_message
            )

            is PushNotificationType.PaymentFailed -> itemView.context
                .getString(R.string.norrifen_app_notification_subscription_payment_failed_body)

            PushNotificationType.FriendReferralEvent -> itemView.context.getString(
                R.string.norrifen_app_notification_event_friend_referral_message
            )

            is PushNotificationType.BBNewMessage,
            PushNotificationType.FriendReferral,
            PushNotificationType.MomLife,
            PushNotificationType.PartnerDeals,
            is PushNotificationType.PhotoSteps,
            is PushNotificationType.InnovationClub -> ""

            is PushNotificationType.StartConfigurator -> ""
            else -> ""
        }
        // The body is parsed as compact HTML and flattened to plain text; any "<br>" still left in
        // that text is removed.
        return Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT).toString().replace("<br>", "")
    }

    fun trackAction(notificationAction: String?, notificationId: String?, type: String?) {
        // With no profile the user id is null, and it is sent as the text "null".
        val data: CurrentUserData? = getUserProfile()
        val userId = data?.id
        AnalyticsEvents.trackEvent(
            "notification_action_triggered",
            "8eoxic",
            linkedMapOf(
                "user_id" to userId.toString(),
                "notification_id" to notificationId,
                "identifier" to notificationAction,
                "notification_type" to type
            )
        )
    }

    override fun route(
        item: BaseNavigationActivity?,
        deeplink: String,
        url: String?,
        internal: Boolean
    ) {
        // Delegates unchanged to this holder's own router instance.
        linkHandler.route(item, deeplink, url, internal)
    }

    companion object {
        const val defaultValue = 0
    }
}
