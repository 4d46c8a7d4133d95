/*
 * A click handler for a notification list item, built from the view holder, the notification and
 * an integer code that chooses what a click does. A tap on the item body logs an analytics event,
 * then maps the notification's type string to an action dialog, an info dialog or a direct jump
 * into a chat. Dialog buttons get their own handlers: either action objects carrying a numeric
 * mode or a fresh NotificationClickListener with a button code, so the button tap comes back
 * through onClick into one of the button methods. Each button method first records the tap through
 * the holder, then unwraps the view's context and casts it to BaseNavigationActivity; when the
 * cast fails, only the navigation is skipped.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import com.belretec.messenger.support.EventTracker as AnalyticsTracker

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification.PushNotificationType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification.getPushNotificationType

class NotificationClickListener(
    val holder: NotificationViewHolder,
    val notification: NotificationContentResponse,
    val clickAction: Int
) : View.OnClickListener {

    /**
     * Codes accepted as clickAction; codes 1 to 4 are handed to new listeners that this class
     * builds for dialog buttons further down.
     */
    companion object {
        private const val CLICK_ACTION_BODY = 0
        private const val CLICK_ACTION_MOMLIFE_BUTTON = 1
        private const val CLICK_ACTION_SHOPIFY_CONFIGURATOR_BUTTON = 2
        private const val CLICK_ACTION_FRIEND_REFERRAL_BUTTON = 3
        private const val CLICK_ACTION_START_NEW_TRIAL_BUTTON = 4
    }

    override fun onClick(v: View) {
        // Only 0 to 3 have their own branch, so code 4 and any other unmatched value, such as 7,
        // land in onStartNewTrialClick.
        when (clickAction) {
            CLICK_ACTION_BODY -> onBodyClick()
            CLICK_ACTION_MOMLIFE_BUTTON -> onMomLifeButtonClick()
            CLICK_ACTION_SHOPIFY_CONFIGURATOR_BUTTON -> onShopifyConfigClick()
            CLICK_ACTION_FRIEND_REFERRAL_BUTTON -> onFriendReferralButtonClick()
            else -> onStartNewTrialClick()
        }
    }

    private fun onBodyClick() {
        // The context goes through unwrap() before the cast; when the result is not a
        // HomeActivity, homeActivity is null and that null is handed to the action handlers below.
        val activity = holder.itemView.context.unwrap() as? Activity

        val homeActivity = activity as? HomeActivity
        val notificationIdentifier = notification.identifier
        val notificationId = notification.id.toString()
        val notificationType = notification.type.toString()
        // With no profile, userId is null, and userId.toString() yields the literal text "null",
        // which is then sent as user_id.
        val userId = getUserProfile()?.id
        // The event is logged before the type is examined, so every tap is recorded, including the
        // types whose branches below do nothing.
        AnalyticsTracker.trackEvent(
            "notification_item_tapped", "8v9mrx", linkedMapOf(
                "user_id" to userId.toString(),
                "notification_id" to notificationId,
                "identifier" to notificationIdentifier,
                "notification_type" to notificationType
            )
        )
        // An empty Bundle that only the three NameFinderActionListener branches receive.
        val params = Bundle()

        // The last constructor argument of the dialog actions selects which action runs.
        when (notification.type.toString().getPushNotificationType()) {
            // NameFinderActionListener receives mode 2 here, 0 for changed filters and 1 for email
            // invitations. The caption falls back to the literal "navigate" only when
            // button_caption is absent; a present value that is not a String throws
            // ClassCastException at the cast.
            PushNotificationType.NewMatchNameFinder -> {
                showActionDialog(
                    holder.itemView.context, holder.getBody(notification),
                    notification.params["button_caption"] as String? ?: "navigate",
                    holder.itemView.context.getString(R.string.norrifen_app_button_back), {},
                    NameFinderActionListener(holder, notification, params, homeActivity, 2), null, null
                )
            }

            // Same dialog as the new-match case, but the handler mode is 0.
            PushNotificationType.FiltersChangedNameFinder -> {
                showActionDialog(holder.itemView.context, holder.getBody(notification),
                    notification.params["button_caption"] as String? ?: "navigate",
                    holder.itemView.context.getString(R.string.norrifen_app_button_back), {},
                    NameFinderActionListener(holder, notification, params, homeActivity, 0), null, null
                )
            }

            // Unlike the two cases above, the caption falls back to a string resource instead of
            // the literal "navigate"; handler mode 1.
            PushNotificationType.EmailInvitationNameFinder -> {
                showActionDialog(holder.itemView.context, holder.getBody(notification),
                    notification.params["button_caption"] as String? ?: holder.itemView.context.getString(R.string.norrifen_app_notifications_action_to_namefinder),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back), {}, NameFinderActionListener(holder, notification, params, homeActivity, 1), null, null
                )
            }

            // These three types share one ActivityActionHandler with mode 0. The null and null at
            // the end leave the two trailing dialog arguments empty.
            PushNotificationType.InvitationAcceptedNameFinder,
            PushNotificationType.PartnerDisconnectedNameFinder,
            PushNotificationType.PartnerConnectedNameFinder -> {
                showActionDialog(holder.itemView.context, holder.getBody(notification),
                    notification.params["button_caption"] as String? ?: holder.itemView.context.getString(R.string.norrifen_app_notifications_action_to_namefinder),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back), {}, ActivityActionHandler(holder, notification, homeActivity, 0), null, null
                )
            }

            // Same dialog shape as above, but ActivityActionHandler mode 1.
            PushNotificationType.NameFinder -> {
                showActionDialog(holder.itemView.context, holder.getBody(notification),
                    notification.params["button_caption"] as String? ?: holder.itemView.context.getString(R.string.norrifen_app_notifications_action_to_namefinder),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back), {}, ActivityActionHandler(holder, notification, homeActivity, 1), null, null
                )
            }

            is PushNotificationType.SubscriptionReminder,
            is PushNotificationType.SubscriptionShippingConfirmation,
            is PushNotificationType.PaymentFailed -> {
                // Reminder, shipping confirmation and failed payment share mode 2 and the
                // update-subscription caption.
                showActionDialog(
                    holder.itemView.context, holder.getBody(notification),
                    notification.params["button_caption"] as String? ?: holder.itemView.context.getString(R.string.norrifen_app_notifications_action_update_subscription),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back), {}, ActivityActionHandler(holder, notification, homeActivity, 2), null, null
                )
            }

            // Info is one of two types shown in a plain info dialog rather than an action dialog;
            // here the message is the notification's raw content parsed as HTML in compact mode.
            PushNotificationType.Info -> {
                val mMessage = Html.fromHtml(notification.content, Html.FROM_HTML_MODE_COMPACT)
                showInfoDialog(null, holder.itemView.context, null, false, mMessage)
            }

            // Welcome shows the holder's formatted body as text instead of parsed HTML.
            PushNotificationType.Welcome -> {
                showInfoDialog(null, holder.itemView.context, holder.getBody(notification), false, null)
            }

            // No dialog; the tap opens the chat directly. A non-numeric profile_id or match_id
            // throws NumberFormatException in toInt(), while a missing one is passed on as null.
            // The name defaults to an empty string.
            PushNotificationType.NewMatchBB -> {
                val profileId = notification.params["profile_id"] as String?
                val imageUrl = notification.params["image_url"] as String?
                val matchId = notification.params["match_id"] as String?
                val name = notification.params["name"] as String? ?: ""
                // The activity is derived again the same way as at the top of the method, but this
                // time it is cast to BaseNavigationActivity.
                val packageContext = holder.itemView.context
                val activity = packageContext.unwrap() as? Activity
                (activity as? BaseNavigationActivity)?.openBestChat(profileId?.toInt(), imageUrl, matchId?.toInt(), name, false)
            }

            // ActivityActionHandler mode 3, sharing its caption resource with the BabyBuddies case
            // further down.
            PushNotificationType.NewProfilesBB -> {
                showActionDialog(
                    holder.itemView.context, holder.getBody(notification),
                    notification.params["button_caption"] as String? ?: holder.itemView.context.getString(R.string.norrifen_app_notifications_action_to_baby_buddies),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back), {}, ActivityActionHandler(holder, notification, homeActivity, 3), null, null
                )
            }

            // The button handler is another instance of this class with code 3, so a button tap
            // goes through onClick into onFriendReferralButtonClick.
            PushNotificationType.FriendReferral -> {
                showActionDialog(
                    holder.itemView.context,
                    holder.getBody(notification),
                    notification.params["button_caption"] as String?
                        ?: holder.itemView.context.getString(R.string.norrifen_app_notifications_action_friend_referral),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back),
                    {},
                    NotificationClickListener(holder, notification, CLICK_ACTION_FRIEND_REFERRAL_BUTTON),
                    null,
                    null
                )
            }

            // Mode 4, with the same fallback caption as NewProfilesBB.
            PushNotificationType.BabyBuddies -> {
                showActionDialog(
                    holder.itemView.context, holder.getBody(notification),
                    notification.params["button_caption"] as String? ?: holder.itemView.context.getString(R.string.norrifen_app_notifications_action_to_baby_buddies),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back), {}, ActivityActionHandler(holder, notification, homeActivity, 4), null, null
                )
            }

            is PushNotificationType.SubscriptionDetails -> {
                // Mode 5, with the same caption resource as the subscription reminder group.
                showActionDialog(
                    holder.itemView.context,
                    holder.getBody(notification),
                    notification.params["button_caption"] as String?
                        ?: holder.itemView.context.getString(R.string.norrifen_app_notifications_action_update_subscription),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back),
                    {},
                    ActivityActionHandler(holder, notification, homeActivity, 5),
                    null,
                    null
                )
            }
            is PushNotificationType.StartNewSubscription -> {
                // Code 4 routes the button tap to onStartNewTrialClick.
                showActionDialog(
                    holder.itemView.context,
                    holder.getBody(notification),
                    notification.params["button_caption"] as String?
                        ?: holder.itemView.context.getString(R.string.norrifen_app_trialpack_test_now_button),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back),
                    {},
                    NotificationClickListener(holder, notification, CLICK_ACTION_START_NEW_TRIAL_BUTTON),
                    null,
                    null
                )
            }

            is PushNotificationType.WebUrl -> {
                // The url parameter is passed to the link listener unchecked, so a missing url
                // reaches it as null.
                showActionDialog(
                    holder.itemView.context,
                    holder.getBody(notification),
                    notification.params["button_caption"] as String? ?: holder.itemView.context.resources.getString(R.string.newsletter),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back),
                    {},
                    NotificationLinkClickListener(notification.params["url"] as String?, holder, notification),
                    null,
                    null
                )
            }

            // Code 1 routes the button tap to onMomLifeButtonClick.
            PushNotificationType.MomLife -> {
                showActionDialog(
                    holder.itemView.context,
                    holder.getBody(notification),
                    notification.params["button_caption"] as String?
                        ?: holder.itemView.context.resources.getString(R.string.norrifen_app_momlife_newsletter_notification_button_title),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back),
                    {},
                    NotificationClickListener(holder, notification, CLICK_ACTION_MOMLIFE_BUTTON),
                    null,
                    null
                )
            }
            is PushNotificationType.StartConfigurator -> {
                // This case and FriendReferralEvent are the only ones that fill the two trailing
                // arguments, with coupon_code and hint; the caption falls back to an empty string.
                // Code 2 routes to onShopifyConfigClick.
                showActionDialog(holder.itemView.context, holder.getBody(notification),
                    notification.params["button_caption"] as String? ?: "",
                    holder.itemView.context.getString(R.string.norrifen_app_button_back), {},
                    NotificationClickListener(holder, notification, CLICK_ACTION_SHOPIFY_CONFIGURATOR_BUTTON),
                    notification.params["coupon_code"] as String?, notification.params["hint"] as String?
                )
            }

            // This case shares code 3 with FriendReferral, so both buttons end in the same
            // referral flow.
            PushNotificationType.FriendReferralEvent -> {
                showActionDialog(holder.itemView.context, holder.getBody(notification),
                    notification.params["button_caption"] as String?
                        ?: holder.itemView.context.resources.getString(R.string.norrifen_app_notifications_action_friend_referral_event),
                    holder.itemView.context.getString(R.string.norrifen_app_button_back), {},
                    NotificationClickListener(holder, notification, CLICK_ACTION_FRIEND_REFERRAL_BUTTON), notification.params["coupon_code"] as String?, notification.params["hint"] as String?
                )
            }

            is PushNotificationType.BBNewMessage -> {
            }

            // For this type, BBNewMessage, PhotoSteps, InnovationClub and null, a tap only
            // produces the analytics event above.
            PushNotificationType.PartnerDeals -> {
            }

            // Reached when getPushNotificationType yields null for the type string.
            null -> {
            }

            is PushNotificationType.PhotoSteps -> {
            }

            is PushNotificationType.InnovationClub -> {
            }
        }
    }

    /**
     * Every button method first calls trackAction, so the tap is recorded even when the host is
     * not a BaseNavigationActivity.
     */
    private fun onFriendReferralButtonClick() {
        holder.trackAction(notification.identifier, notification.id.toString(), notification.type.toString())
        val activity = holder.itemView.context.unwrap() as? Activity
        (activity as? BaseNavigationActivity)?.let { BaseNavigationActivity.startFriendReferral(it) }
    }

    /**
     * Opens the configurator only when the unwrapped host is a BaseNavigationActivity.
     */
    private fun onShopifyConfigClick() {
        holder.trackAction(notification.identifier, notification.id.toString(), notification.type.toString())
        val activity = holder.itemView.context.unwrap() as? Activity
        val navigationActivity = activity as? BaseNavigationActivity
        if (navigationActivity != null) {
            val couponCode = notification.params["coupon_code"] as String?
            navigationActivity.openShopifyConfigurator()
        }
    }

    /**
     * The safe call skips startMomlifeActivity when the host is not a BaseNavigationActivity.
     */
    private fun onMomLifeButtonClick() {
        holder.trackAction(notification.identifier, notification.id.toString(), notification.type.toString())
        val activity = holder.itemView.context.unwrap() as? Activity

        (activity as? BaseNavigationActivity)?.startMomlifeActivity()
    }

    /**
     * Reached by code 4 and by any other unmatched clickAction value.
     */
    private fun onStartNewTrialClick() {
        holder.trackAction(notification.identifier, notification.id.toString(), notification.type.toString())
        val activity = holder.itemView.context.unwrap() as? Activity
        (activity as? BaseNavigationActivity)?.let { BaseNavigationActivity.openTrialPackConfigurator(it) }
    }
}
