/*
 * A RecyclerView list adapter that shows either chat conversations or notifications, chosen once
 * by the constructor's viewType, both in the notification_item layout. The constructor picks the
 * matching diff callback, and holder creation and binding switch on that same fixed value, so one
 * adapter never mixes kinds. Chat binding works out the other participant from the family ids,
 * decrypts the last message with a hash built from the sender, partner and conversation ids, and
 * styles the row by its seen flag. Notification binding styles by seen, picks a title from the
 * push type when none is given, and loads an image or an icon.
 */
package com.belretec.messenger.support

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification.PushNotificationType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification.getPushNotificationType
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.belretec.messenger.support.RelativeTime as ViewUtils
import com.squareup.picasso.Picasso
import java.util.Date

/**
 * viewType is fixed for the adapter's life; it picks the diff callback here and, below, which
 * holder is built and how every row is bound.
 */
class NotificationAdapter(val viewType: Int) : ListAdapterBase<Any, RecyclerView.ViewHolder>(
// Use appropriate DiffUtil callbacks for each type
    if (viewType == VIEW_TYPE_NOTIFICATION) NOTIFICATION_DIFF_CALLBACK else CHAT_DIFF_CALLBACK
) {
    val items = ArrayList<Any>()

    companion object {
        // Values a caller passes as the constructor's viewType: 0 gives chat rows, 1 gives
        // notification rows.
        private const val VIEW_TYPE_CHAT = 0
        private const val VIEW_TYPE_NOTIFICATION = 1

        /**
         * Diff callback for notification items.
         */
        val NOTIFICATION_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            // Two notifications count as the same row when both timestamp and type match; any pair
            // that is not two NotificationContentResponse objects never matches, so DiffUtil
            // treats it as a removal plus an insertion.
            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any,
            ): Boolean =
                if (oldItem is NotificationContentResponse && newItem is NotificationContentResponse) {
                    oldItem.timestamp == newItem.timestamp &&
                        oldItem.type == newItem.type
                } else {
                    false
                }

            // Decides whether a matched row must rebind using NotificationContentResponse's own
            // equals; non-notification items always report a change.
            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any,
            ): Boolean =
                if (oldItem is NotificationContentResponse && newItem is NotificationContentResponse) {
                    oldItem == newItem
                } else {
                    false
                }
        }
        val CHAT_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any,
            ): Boolean =
                if (oldItem is ChatResponse && newItem is ChatResponse) {
                    oldItem == newItem
                } else {
                    false
                }

            // Chats match by conversation id; two chats with null ids compare equal, because null
            // == null in Kotlin.
            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any,
            ): Boolean =
                if (oldItem is ChatResponse && newItem is ChatResponse) {
                    oldItem.id == newItem.id
                } else {
                    false
                }
        }
    }

    /**
     * RecyclerView's viewType parameter is ignored in favour of the constructor's value, and both
     * branches inflate the same notification_item layout, so only the holder class differs.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (this.viewType) {
            VIEW_TYPE_CHAT -> {
                val view = inflateView(parent, R.layout.notification_item, parent, false)
                ChatViewHolder(view)
            }
            else -> {
                val view = inflateView(parent, R.layout.notification_item, parent, false)
                NotificationViewHolder(view)
            }
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Switches on the adapter-wide viewType, so every item must be a ChatResponse in a chat
        // adapter and a NotificationContentResponse otherwise, or the casts below throw
        // ClassCastException.
        when (viewType) {
            VIEW_TYPE_CHAT -> {
                holder as ChatViewHolder
                val notificationContentResponse = (getItem(position) as ChatResponse)
                val userProfile = getUserProfile()
                // With no user profile, binding stops here and a recycled holder keeps whatever it
                // showed before.
                val userId = userProfile?.id ?: return

                // These holders are filled in below and passed as they stand to ChatClickListener,
                // so the listener sees the final values set by the seen-flag branch.
                val otherUserId = Ref.ObjectRef<String?>()
                val otherUserName = Ref.ObjectRef<String>()
                otherUserName.element = ""
                val lastMessage = notificationContentResponse.last_message ?: ""
                val otherUserServerId = Ref.IntRef()
                // -1 is kept when the partner cannot be worked out, for example when the last
                // sender matches neither family id.
                otherUserServerId.element = -1
                val conversationId = notificationContentResponse.id ?: -1
                val lastMessageSenderId = notificationContentResponse.last_message_sender_id

                // Finds the partner of the last sender: with family1_id "7", family2_id "9" and
                // sender 7 the result is 9, with sender 9 it is 7, and with sender 5 it stays -1.
                // toInt throws NumberFormatException on a non-numeric id.
                if (notificationContentResponse.family1_id?.toInt() == lastMessageSenderId) {
                    otherUserServerId.element = notificationContentResponse.family2_id?.toInt() ?: -1
                } else {
                    if (notificationContentResponse.family2_id?.toInt() == lastMessageSenderId) {
                        otherUserServerId.element = notificationContentResponse.family1_id?.toInt() ?: -1
                    }
                }

                // The hash must be built here, before the seen-flag branch overwrites
                // otherUserServerId. With sender 7, partner 9 and conversation 42, the four inputs
                // are "79", "9", "42" and "97"; a null conversation id enters as "-1".
                val hash =
                    MessageCrypto.buildHash(
                        "$lastMessageSenderId${otherUserServerId.element}",
                        "${otherUserServerId.element}",
                        "$conversationId",
                        "${otherUserServerId.element}$lastMessageSenderId",
                    )

                // A null last message was replaced by an empty string above, so decryption always
                // receives a string.
                val decryptedLastMessage = MessageCrypto.decryptString(lastMessage, hash)
                // family1_id is a string, so it is compared with the decimal text of the user id
                // rather than as a number.
                val isCurrentUserFirstFamily = notificationContentResponse.family1_id == userId.toString()
                // Reads the current user's own seen flag and sets the partner relative to the
                // current user, replacing the sender-relative id used for the hash. Only a flag
                // equal to 1 counts as seen, so null or any other value shows the row as unread.
                val messageAlreadySeen =
                    (
                        if (isCurrentUserFirstFamily) {
                            otherUserId.element = notificationContentResponse.family2_image_url
                            otherUserName.element = notificationContentResponse.family2_name ?: ""
                            otherUserServerId.element = notificationContentResponse.family2_id?.toInt() ?: -1
                            notificationContentResponse.seen_family1
                        } else {
                            otherUserId.element = notificationContentResponse.family1_image_url
                            otherUserName.element = notificationContentResponse.family1_name ?: ""
                            otherUserServerId.element = notificationContentResponse.family1_id?.toInt() ?: -1
                            notificationContentResponse.seen_family2
                        }
                        ) == 1

                // Both typefaces are created from assets on every bind of every row.
                val boldFont = Typeface.createFromAsset(holder.itemView.context.assets, "cerapromedium.ttf")
                val regularFont = Typeface.createFromAsset(holder.itemView.context.assets, "ceraproregular.ttf")

                val colorResource: Int
                val textViewTitle = holder.nameView
                val textViewMessage = holder.previewView
                val textViewTime = holder.timeView

                val imageReadIcon = holder.readIcon
                // Check if the message has been read
                if (!messageAlreadySeen) {
                    // Unread rows show the read icon, bold text and a norrifenColor time.
                    imageReadIcon.visibility = View.VISIBLE
                    // Set bold font
                    textViewTitle.typeface = boldFont
                    textViewMessage.typeface = boldFont
                    textViewTime.typeface = boldFont

                    colorResource = R.color.norrifenColor
                    textViewTime.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            colorResource,
                        ),
                    )
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so text lines up the same
                    // in read and unread rows.
                    imageReadIcon.visibility = View.INVISIBLE
                    // Set regular font
                    textViewTitle.typeface = regularFont
                    textViewMessage.typeface = regularFont
                    textViewTime.typeface = regularFont

                    colorResource = R.color.darkGrey
                    textViewTime.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            colorResource,
                        ),
                    )
                }

                // Load profile image
                // otherUserId is actually the image url
                if (!otherUserId.element.isNullOrEmpty()) {
                    // otherUserId actually holds the image URL (see above). A null or empty URL
                    // falls back to the placeholder.
                    val request = Picasso.get().load(otherUserId.element!!)
                    request.transform(ImageTransformation())
                    request.into(holder.avatarView, null)
                } else {
                    val request = Picasso.get().load(R.drawable.placeholder_profile_1)
                    request.transform(ImageTransformation())
                    request.into(holder.avatarView, null)
                }

                // Set name and preview text
                textViewTitle.text = otherUserName.element

                // The preview shows the decrypted text, not the raw last_message.
                textViewMessage.text = decryptedLastMessage

                // Handle time visibility
                if (notificationContentResponse.last_message_timestamp != null &&
                    (notificationContentResponse.last_message_timestamp == 0).not()
                ) {
                    // Reached only for a non-null, non-zero timestamp; otherwise the time view is
                    // GONE and frees its space.
                    val lastMessageTimestampText =
                        ViewUtils.getRelativeTime(
                            holder.itemView.context,
                            notificationContentResponse.last_message_timestamp!!,
                        )
                    textViewTime.text = lastMessageTimestampText
                    textViewTime.visibility = View.VISIBLE
                } else {
                    textViewTime.visibility = View.GONE
                }

                // Handle blocked user
                val isUserBlocked = notificationContentResponse.is_blocked == true
                // is_blocked must be exactly true, and null counts as not blocked. Both branches
                // set visibility and alpha because a recycled holder may carry a dimmed avatar
                // from a blocked row.
                if (isUserBlocked) {
                    holder.blockedView.visibility = View.VISIBLE
                    holder.avatarView.alpha = 0.2f
                } else {
                    holder.blockedView.visibility = View.GONE
                    holder.avatarView.alpha = 1f
                }
                // A new listener is set on every bind, replacing the one from the holder's
                // previous row.
                holder.itemView.setOnClickListener(
                    ChatClickListener(
                        holder,
                        otherUserId,
                        otherUserName,
                        notificationContentResponse,
                        otherUserServerId,
                        0,
                    ),
                )

                // Either superlike flag, pending or not, tints the icon highlightColor and shows
                // the unread dot; a null flag counts as false.
                val superliked =
                    notificationContentResponse.is_superlike == true ||
                        notificationContentResponse.is_superlike_pending == true
                val superlikeView = holder.superlikeView
                ImageViewCompat.setImageTintList(
                    superlikeView,
                    ColorStateList.valueOf(
                        superlikeView.context.getColor(
                            if (superliked) {
                                R.color.highlightColor
                            } else {
                                R.color.darkGrey
                            },
                        ),
                    ),
                )
                // GONE removes the dot's space, unlike the INVISIBLE read icon above.
                holder.unreadDot.visibility = if (superliked) View.VISIBLE else View.GONE
            }

            else -> {
                // A null seen flag counts as unread.
                val notificationContentResponse = (getItem(position) as NotificationContentResponse)
                val notificationSeen = notificationContentResponse.seen ?: false
                holder as NotificationViewHolder

                // Same fonts and read styling as the chat rows, keyed here on the notification's
                // seen flag.
                val boldFont = Typeface.createFromAsset(holder.itemView.context.assets, "cerapromedium.ttf")
                val regularFont = Typeface.createFromAsset(holder.itemView.context.assets, "ceraproregular.ttf")

                val colorResource: Int

                val timeTextView = holder.timeText
                val titleTextView = holder.notificationTitle
                val bodyTextView = holder.notificationDescription
                val unreadIndicatorView = holder.dotIndicator

                // Check if the message has been read
                if (!notificationSeen) {
                    // Unread notifications show the dot, bold text and a norrifenColor time; read
                    // ones hide the dot with INVISIBLE so its space is kept.
                    unreadIndicatorView.visibility = View.VISIBLE
                    // Set bold font
                    titleTextView.typeface = boldFont
                    bodyTextView.typeface = boldFont
                    timeTextView.typeface = boldFont

                    colorResource = R.color.norrifenColor
                    timeTextView.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            colorResource,
                        ),
                    )
                } else {
                    unreadIndicatorView.visibility = View.INVISIBLE
                    // Set regular font
                    titleTextView.typeface = regularFont
                    bodyTextView.typeface = regularFont
                    timeTextView.typeface = regularFont

                    colorResource = R.color.darkGrey
                    timeTextView.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            colorResource,
                        ),
                    )
                }

                // Retrieve the title of the notification
                val title: String =
                    notificationContentResponse.title ?: run {
                        // The server title wins; only a null title falls back to one chosen from
                        // the type. A null type becomes the string "null" through toString before
                        // parsing.
                        val notificationType =
                            notificationContentResponse.type.toString().getPushNotificationType()

                        // Branches are tried top down, and the first match picks the title
                        // resource.
                        when {
                            notificationType == PushNotificationType.NewMatchNameFinder ->
                                ViewStringHelper.getString(holder.itemView, R.string.notification_match_title, "getString(...)")
                            notificationType == PushNotificationType.FiltersChangedNameFinder ->
                                ViewStringHelper.getString(holder.itemView, R.string.notification_filters_changed_title, "getString(...)")
                            notificationType == PushNotificationType.EmailInvitationNameFinder ->
                                ViewStringHelper.getString(holder.itemView, R.string.notification_new_email_invite_title, "getString(...)")
                            notificationType == PushNotificationType.InvitationAcceptedNameFinder ->
                                ViewStringHelper.getString(holder.itemView, R.string.notification_invite_accepted_title, "getString(...)")
                            notificationType == PushNotificationType.NameFinder ->
                                ViewStringHelper.getString(holder.itemView, R.string.notification_names_waiting_for_you_title, "getString(...)")
                            notificationType == PushNotificationType.PartnerDisconnectedNameFinder ->
                                ViewStringHelper.getString(holder.itemView, R.string.notification_partner_disconnected_title, "getString(...)")
                            notificationType == PushNotificationType.PartnerConnectedNameFinder ->
                                ViewStringHelper.getString(holder.itemView, R.string.notification_partner_connected_title, "getString(...)")
                            // The subscription reminder, shipping confirmation and payment-failed
                            // cases use is checks, while the remaining cases compare with ==.
                            notificationType is PushNotificationType.SubscriptionReminder ->
                                ViewStringHelper.getString(holder.itemView, R.string.notification_subscription_reminder_title, "getString(...)")
                            notificationType is PushNotificationType.SubscriptionShippingConfirmation ->
                                ViewStringHelper.getString(holder.itemView, R.string.notification_shipping_confirmation_title, "getString(...)")
                            notificationType is PushNotificationType.PaymentFailed ->
                                ViewStringHelper.getString(
                                    holder.itemView,
                                    R.string.norrifen_app_notification_subscription_payment_failed_title,
                                    "getString(...)",
                                )
                            notificationType == PushNotificationType.NewMatchBB ->
                                ViewStringHelper.getString(
                                    holder.itemView,
                                    R.string.norrifen_app_notification_family_new_match_title,
                                    "getString(...)",
                                )
                            notificationType == PushNotificationType.NewProfilesBB ->
                                ViewStringHelper.getString(
                                    holder.itemView,
                                    R.string.norrifen_app_notification_family_new_users_title,
                                    "getString(...)",
                                )
                            notificationType == PushNotificationType.StartNewSubscription ->
                                ViewStringHelper.getString(holder.itemView, R.string.norrifen_app_trialpack_title, "getString(...)")
                            notificationType == PushNotificationType.FriendReferralEvent ->
                                ViewStringHelper.getString(
                                    holder.itemView,
                                    R.string.norrifen_app_notification_event_friend_referral_title,
                                    "getString(...)",
                                )
                            // Because this test includes notificationType != null, every parsed
                            // type not matched above gets "NORRIFEN"; only a null result falls to
                            // the empty title.
                            notificationType is PushNotificationType.SubscriptionDetails ||
                                notificationType is PushNotificationType.WebUrl ||
                                notificationType != null ||
                                notificationType == PushNotificationType.Welcome ||
                                notificationType == PushNotificationType.FriendReferral ||
                                notificationType == PushNotificationType.BabyBuddies ->
                                "NORRIFEN"
                            else -> ""
                        }
                    }

                titleTextView.text = title
                bodyTextView.text = holder.getBody(notificationContentResponse)
                // A missing timestamp is replaced by the current time in seconds: Date().time is
                // in milliseconds, so 5000 becomes 5.
                timeTextView.text = ViewUtils.getRelativeTime(holder.itemView.context, notificationContentResponse.timestamp ?: (Date().time / 1000).toInt())

                // NewMatchBB rows show image_url through the image transformation, or the profile
                // placeholder when the URL is null or empty.
                if (notificationContentResponse.type.toString().getPushNotificationType() ==
                    PushNotificationType.NewMatchBB
                ) {
                    val imageUrl = notificationContentResponse.image_url
                    if (imageUrl != null && imageUrl.isNotEmpty()) {
                        val request = Picasso.get().load(imageUrl)
                        request.transform(ImageTransformation())
                        request.into(holder.notificationImage, null)
                    } else {
                        val request = Picasso.get().load(R.drawable.placeholder_profile_1)
                        request.transform(ImageTransformation())
                        request.into(holder.notificationImage, null)
                    }
                } else {
                    // TextUtils.isEmpty is true for both null and an empty string, so the !! on
                    // image_url in the else branch cannot fail.
                    if (TextUtils.isEmpty(notificationContentResponse.image_url)) {
                        when (notificationContentResponse.type.toString().getPushNotificationType()) {
                            is PushNotificationType.SubscriptionShippingConfirmation -> {
                                // The three typed icons are set directly, without Picasso or the
                                // image transformation.
                                holder.notificationImage.setImageResource(R.drawable.ic_delivery)
                            }
                            is PushNotificationType.SubscriptionReminder -> {
                                holder.notificationImage.setImageResource(R.drawable.notification_subscription)
                            }
                            is PushNotificationType.PaymentFailed -> {
                                holder.notificationImage.setImageResource(R.drawable.ic_payment_failed)
                            }
                            else -> {
                                // round_icon is the fallback for types that have neither their own
                                // icon nor an image_url.
                                val request = Picasso.get().load(R.drawable.round_icon)
                                request.transform(ImageTransformation())
                                request.into(holder.notificationImage, null)
                            }
                        }
                    } else {
                        val request = Picasso.get().load(notificationContentResponse.image_url!!)
                        request.transform(ImageTransformation())
                        request.into(holder.notificationImage, null)
                    }
                }

                // Replaced on every bind so the listener always carries this row's notification.
                holder.itemView.setOnClickListener(
                    NotificationClickListener(holder, notificationContentResponse, 0),
                )
            }
        }
    }
}
