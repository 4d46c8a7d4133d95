/*
 * A broadcast receiver whose behaviour is fixed at construction by `kind`, with `target` holding
 * the object that each branch casts to and acts on. Kind 4 waits for a connected messaging sync
 * task, starts it, unregisters itself and drops the target. Kinds 0 and 1 forward to a
 * ReceiverOwner or an IntentHandler. Kind 2 turns airplane-mode and connectivity broadcasts into
 * handler messages, and kind 3 shows push notification content inside a running activity. Any
 * other kind handles the measurement triggers broadcast. registerConnectivityReceiver only works
 * while `target` is still a MessagingSyncTask, so it has to run before kind 4 clears it.
 */
package com.belretec.messenger.support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Message
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import com.belretec.messenger.support.EventTracker as AnalyticsTracker
import com.belretec.messenger.support.JobCallbacks as IntentHandler
import com.belretec.messenger.support.MessageType as SnackbarStyle
import kotlin.jvm.internal.Ref

/**
 * `kind` selects the onReceive branch and never changes; `target` is mutable, so kind 4 can
 * release its task after the first successful run.
 */
class AppBroadcastReceiver(val kind: Int, var target: Any?) :
    BroadcastReceiver() {

    /**
     * Defaults to kind 4 with no target. onReceive returns at once until a MessagingSyncTask is
     * assigned to `target`.
     */
    constructor() : this(4, null)

    /**
     * Takes target first and kind second and forwards them in the primary constructor's order;
     * `flag` is not stored.
     */
    constructor(target: Any?, kind: Int, flag: Boolean) : this(kind, target)

    /**
     * Each cast of `target` throws ClassCastException if the receiver was built with an object
     * that does not match its kind.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            4 -> {
                // The nullable cast lets a cleared target pass as null, and the check below then
                // returns instead of throwing.
                val syncTask = target as MessagingSyncTask?
                if (syncTask == null || !syncTask.isConnected()) {
                    // Leaving while disconnected keeps the receiver registered, so the next
                    // connectivity broadcast tries again.
                    return
                }
                // The debug line is written only when the FirebaseMessaging log tag is enabled at
                // DEBUG level.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                }
                // A delay of 0 seconds queues the sync without waiting.
                FirebaseMessaging.enqueueTaskWithDelaySeconds(target as MessagingSyncTask, 0L)
                ((target as MessagingSyncTask).messaging as FirebaseMessaging).context.unregisterReceiver(this)
                // Clearing the target sends any broadcast that arrives later down the null path at
                // the top of this branch.
                target = null
            }

            // No intent data is used here; the owner only learns that a broadcast arrived.
            0 -> {
                (target as ReceiverOwner).onBroadcast()
            }

            1 -> {
                // A null intent is dropped without calling the handler.
                intent?.let { (target as IntentHandler).handleIntent(it) }
            }

            2 -> {
                // Kind 2 reacts only to the airplane-mode action and the connectivity action; any
                // other action falls through and does nothing.
                if (intent == null) return
                val action = intent.action
                if ("android.intent.action.AIRPLANE_MODE" == action) {
                    // Without a "state" extra, the airplane-mode broadcast sends no message.
                    if (intent.hasExtra("state")) {
                        val booleanExtra: Boolean = intent.getBooleanExtra("state", false)

                        (target as NetworkDispatcher).let {
                            // Sends message 10 with arg1 set to 1 when airplane mode is on and 0
                            // when it is off; arg2 is always 0.
                            it.handler.sendMessage(
                                it.handler.obtainMessage(
                                    10,
                                    if (booleanExtra) 1 else 0,
                                    0
                                )
                            )
                        }
                        return
                    }
                    return
                }
                // Connectivity changes go out as message 9 with the active NetworkInfo as obj.
                // That value is null when the platform reports no active network.
                if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                    val connectivityManager =
                        context.getSystemService("connectivity") as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    (target as NetworkDispatcher).let {
                        it.handler.sendMessage(
                            it.handler.obtainMessage(
                                9,
                                activeNetworkInfo
                            )
                        )
                    }
                }
            }

            // Shows a received push notification inside the running activity.
            3 -> {
                (target as BaseNavigationActivity).let { activity ->
                    activity.deepNavigationVM.notificationOpened.updateValue(
                        OneShot(
                            true
                        )
                    )
                    // The intent must carry the NOTIFICATION_CONTENT bundle. A null intent, null
                    // extras or a missing bundle throws before any notification type is checked.
                    val bundle =
                        intent?.extras!!.get("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_CONTENT") as Bundle
                    // The ARGS string is the input that parseHashMap reads in the invite, match,
                    // filter, subscription and family branches.
                    val string = bundle.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS")
                    // The notification type is compared against fixed strings; a type that matches
                    // no branch only leaves the notificationOpened event posted above.
                    val data = bundle.get("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE")
                    // `string2` holds body text. Each branch fills it from a different source, and
                    // it stays empty if that source is missing.
                    var string2 = ""
                    if ("NEW_INVITE" == data) {
                        val notificationData = bundle.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_DATA")
                        if (notificationData != null) {
                            string2 = notificationData
                        }
                        val parseHashMap: HashMap<String, Any>? =
                            parseHashMap(string)
                        // Falls back to the localized partner string when the data list is empty.
                        // For a list holding "X", partnerName becomes "X".
                        var partnerName: String = activity.resources.getString(R.string.partner)
                        if (parseStringList(string2).isNotEmpty()) {
                            partnerName = parseStringList(string2).get(0)
                        }

                        // Without a fragment container no snackbar is shown, but the tab event
                        // below is still posted.
                        activity.fragmentContainer?.let {
                            SnackbarHelper.showSnackbar(
                                activity,
                                it,
                                activity.resources.getString(R.string.notification_new_email_invite_title),
                                activity.resources.getString(
                                    R.string.notification_new_email_invite_body,
                                    partnerName
                                ),
                                SnackbarStyle.NEUTRAL,
                                InviteCallback(25, activity)
                            )
                        }
                        // Both the invite and match branches post tab value 2, while the
                        // accepted/connected and INFO branches post 1.
                        activity.nameSignVM.tabEvent.updateValue(OneShot(2))
                        // Returning here skips the checks further down; the later types are
                        // handled in one else-if chain instead.
                        return
                    }

                    if ("NEW_MATCH" == data) {
                        val parseHashMap: HashMap<String, Any>? =
                            parseHashMap(string)
                        // An IntRef holder is passed to the snackbar callback. It stays -1 unless
                        // name_id is a Double, so 17.0 becomes 17.
                        val objectRef = Ref.IntRef()
                        objectRef.element = -1
                        val obj: Any? = parseHashMap?.get("name_id")
                        if (obj is Double) {
                            objectRef.element = obj.toInt()
                        }

                        activity.fragmentContainer?.let {
                            SnackbarHelper.showSnackbar(
                                activity,
                                it,
                                activity.resources.getString(R.string.notification_match_title),
                                activity.resources.getString(R.string.notification_match_body),
                                SnackbarStyle.NEUTRAL,
                                NameMatchCallback(activity, 29, objectRef)
                            )
                        }
                        activity.nameSignVM.tabEvent.updateValue(OneShot(2))
                        return
                    }
                    if ("FILTERS_CHANGED" == data) {
                        val parseHashMap: HashMap<String, Any>? =
                            parseHashMap(string)

                        // Defaults to an empty list, so the callback gets a list even when
                        // "changes" is missing or is not an ArrayList.
                        val arrayList = Ref.ObjectRef<ArrayList<Double>>()
                        arrayList.element = ArrayList()
                        val changes: Any? = parseHashMap?.get("changes")
                        if (changes is ArrayList<*>) {
                            // The element type is not checked; the list is passed on as
                            // ArrayList<Double> whatever it holds.
                            arrayList.element = changes as ArrayList<Double>
                        }
                        activity.fragmentContainer?.let {
                            SnackbarHelper.showSnackbar(
                                activity,
                                it,
                                activity.resources.getString(R.string.notification_filters_changed_title),
                                activity.resources.getString(R.string.notification_filters_changed_body),
                                SnackbarStyle.NEUTRAL,
                                NotificationCallback(activity, arrayList, 0)
                            )
                        }
                        // A filter refresh is posted whether or not the snackbar could be shown.
                        val oneShot = OneShot(true)
                        activity.filterVM.refreshEvent.updateValue(oneShot)
                    } else if ("INVITE_ACCEPTED" == data || "PARTNER_CONNECTED" == data || "PARTNER_DISCONNECTED" == data) {
                        // The DATA extra must be a String here; if it is absent, the cast throws.
                        val notificationData = bundle.get("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_DATA") as String
                        val notificationType = bundle.get("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE")
                        if ("INVITE_ACCEPTED" == notificationType) {
                            // Brackets and quotes are removed before formatting, so ["A","B"]
                            // becomes "A","B"], then "A","B", then A,B.
                            string2 = activity.resources.getString(
                                R.string.notification_invite_accepted_body,
                                notificationData.replace("[", "")
                                    .replace("]", "")
                                    .replace("\"", "")
                            )
                        } else if ("PARTNER_CONNECTED" == notificationType) {
                            string2 = activity.resources.getString(
                                R.string.notification_partner_connected_body,
                                notificationData.replace("[", "")
                                    .replace("]", "")
                                    .replace("\"", "")
                            )
                        } else if ("PARTNER_DISCONNECTED" == notificationType) {
                            string2 = activity.resources.getString(
                                R.string.notification_partner_disconnected_body,
                                notificationData.replace("[", "")
                                    .replace("]", "")
                                    .replace("\"", "")
                            )
                        } else if ("INFO" == notificationType) {
                            AnalyticsTracker.trackEvent(
                                "info_notification_open",
                                "tkt4mb",
                                AnalyticsTracker.getUserParams()
                            )
                            string2 = parseStringList(notificationData).get(0)
                        }
                        // Switches to tab value 1, refreshes filters and shows the loading dialog
                        // with the text built above, which stays empty if no case matched.
                        val oneShot = OneShot(1)
                        activity.nameSignVM.tabEvent.updateValue(oneShot)
                        val oneShot2 = OneShot(true)
                        activity.filterVM.refreshEvent.updateValue(oneShot2)
                        activity.showLoadingDialog(string2)
                    } else if ("INFO" == data) {
                        val notificationData = bundle.get("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_DATA") as String
                        // Uses the first element of the parsed list, so an empty list throws
                        // IndexOutOfBoundsException.
                        val str = parseStringList(notificationData).get(0)
                        val oneShot3 = OneShot(1)
                        activity.nameSignVM.tabEvent.updateValue(oneShot3)
                        val oneShot4 = OneShot(true)
                        activity.filterVM.refreshEvent.updateValue(oneShot4)
                        activity.showLoadingDialog(str)
                    }
                    else if ("SUBSCRIPTION_REMINDER" == data || "SHIPPING_CONFIRMATION" == data) {
                        val parseHashMap: HashMap<String, Any>? =
                            parseHashMap(string)

                        // Stays "-1" unless subscription_id is present. A Double 305.0 becomes
                        // "305", and a String is kept as it is.
                        val subscriptionId = Ref.ObjectRef<String>()
                        subscriptionId.element = "-1"

                        val obj: Any? = parseHashMap?.get("subscription_id")
                        if (obj is Double) {
                            subscriptionId.element = obj.toInt().toString()
                        } else {
                            val subscriptionIdText: Any? = parseHashMap?.get("subscription_id")
                            if (subscriptionIdText is String) {
                                subscriptionId.element = subscriptionIdText
                            }
                        }

                        activity.fragmentContainer?.let {
                            SnackbarHelper.showSnackbar(
                                activity,
                                it,
                                activity.resources.getString(R.string.notification_subscription_reminder_title),
                                activity.resources.getString(R.string.notification_subscription_reminder_body),
                                SnackbarStyle.NEUTRAL,
                                NotificationCallback(activity, subscriptionId, 1)
                            )
                        }
                    }
                    else if ("FAMILY_NEW_MATCH" == data) {
                        val parseHashMap: HashMap<String, Any>? =
                            parseHashMap(string)
                        // The match details are read but not used here.
                        val obj: Any? = parseHashMap?.get("name")
                        if (obj is String) {
                            val str = parseHashMap!!.get("name") as String
                        }
                        val profileIdValue: Any? = parseHashMap?.get("profile_id")
                        if (profileIdValue is String) {
                            val profileId = parseHashMap!!.get("profile_id") as String
                        }
                        val imageUrlValue: Any? = parseHashMap?.get("image_url")
                        if (imageUrlValue is String) {
                            val imageUrl = parseHashMap!!.get("image_url") as String
                        }
                    } else if ("FAMILY_NEW_MESSAGE" == data) {
                        val parseHashMap: HashMap<String, Any>? =
                            parseHashMap(string)
                        // The conversation id defaults to 0.0 and the sender id to -1 when the
                        // payload has no values for them.
                        val conversationId = Ref.DoubleRef()
                        val imageUrl = Ref.ObjectRef<String>()
                        imageUrl.element = ""
                        val fromName = Ref.ObjectRef<String>()
                        fromName.element = ""
                        val fromId = Ref.IntRef()
                        fromId.element = -1
                        val user = getUserProfile()
                        // The receiver id is the profile id as text. With no profile, user?.id is
                        // null and this becomes the text "null".
                        val valueOf = user?.id.toString()
                        if (parseHashMap?.get("from_id") != null) {
                            // A Double from_id is truncated to Int. A String is parsed, and text
                            // that cannot be parsed gives 0 rather than -1.
                            val obj: Any? = parseHashMap!!.get("from_id")
                            val fromIdDouble: Double? = obj as? Double
                            if (fromIdDouble != null) {
                                fromId.element = fromIdDouble.toInt()
                            } else {
                                val fromIdText: Any? = parseHashMap!!.get("from_id")

                                fromId.element = (fromIdText as? String)?.toIntOrNull() ?: 0
                            }
                        }
                        val fromNameValue: Any? = parseHashMap?.get("from_name")
                        if (fromNameValue is String) {
                            fromName.element = fromNameValue
                        }
                        val imageUrlValue: Any? = parseHashMap?.get("image_url")
                        if (imageUrlValue is String) {
                            imageUrl.element = imageUrlValue
                        }
                        val messageText: Any? = parseHashMap?.get("message")
                        if (messageText is String) {
                            string2 = messageText
                        }
                        val conversationIdValue: Any? = parseHashMap?.get("conversation_id")
                        if (conversationIdValue is Double) {
                            conversationId.element = conversationIdValue
                        }
                        Log.v(
                            "notificationData",
                            "fromId:" + fromId.element + "  receiverId:" + valueOf + "  conversationId:" + conversationId.element.toInt()
                        )
                        // The key material comes from sender and receiver ids in both orders. With
                        // fromId 7, receiver "12" and conversation 3.0, buildHash gets "712",
                        // "12", "3" and "127".
                        val decryptString: String =
                            MessageCrypto.decryptString(
                                string2,
                                MessageCrypto.buildHash(
                                    StringBuilder().run {
                                        append(fromId.element)
                                        append(valueOf)
                                    }.toString(),
                                    valueOf,
                                    conversationId.element.toInt().toString(),
                                    StringBuilder(valueOf).run {
                                        append(fromId.element)
                                    }.toString()
                                )
                            )
                        // The timestamp is current epoch milliseconds divided by 1000 and
                        // truncated to Int seconds.
                        val date1: Long = Date().time
                        val message = Message(
                            conversationId.element.toInt(),
                            false,
                            decryptString,
                            (date1 / 1000).toInt(),
                            true,
                            false
                        )
                        // The chat screen gets the decrypted message through its view model and
                        // shows no snackbar; any other activity gets a snackbar.
                        if (activity is BestChatActivity) {
                            val oneShot5: OneShot = OneShot(message)
                            activity.messageVM.incomingMessage.updateValue(oneShot5)


                        } else {

                            // The snackbar title includes the sender name. The callback gets the
                            // mutable holders, so it reads the values parsed above.
                            activity.fragmentContainer?.let {
                                SnackbarHelper.showSnackbar(
                                    activity,
                                    it,
                                    activity.resources.getString(
                                        R.string.norrifen_app_notification_family_new_message_title,
                                        fromName.element
                                    ),
                                    decryptString,
                                    SnackbarStyle.NEUTRAL,
                                    FamilyMessageCallback(fromId, activity, imageUrl, fromName, conversationId)
                                )
                            }

                        }
                    }
                }
            }
            else -> {
                (target as ActivityState).let { activityState: ActivityState ->
                    if (intent == null) {
                        // Before each use of logger or scheduler, checkComponent is called on it.
                        ActivityState.checkComponent(activityState.logger)
                        activityState.logger.warnLog.log("App receiver called with null intent")
                        return
                    }
                    val action2: String? = intent.action
                    // A null intent, a null action and an unexpected action each log a warning and
                    // return without doing anything else.
                    if (action2 == null) {
                        ActivityState.checkComponent(activityState.logger)
                        activityState.logger.warnLog.log("App receiver called with null action")
                        return
                    }
                    if (action2 != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        ActivityState.checkComponent(activityState.logger)
                        activityState.logger.warnLog.log("App receiver called with unknown action")
                        return
                    }
                    // Flags are refreshed before TRIGGER_NOTIFICATIONS is read, so the check uses
                    // current values.
                    FlagCache.refresh()
                    // When the flag is off, the broadcast is ignored without logging.
                    if (activityState.config.isEnabled(null, FlagDefinitions.TRIGGER_NOTIFICATIONS)) {
                        ActivityState.checkComponent(activityState.logger)
                        activityState.logger.verboseLog.log("App receiver notified triggers are available")
                        ActivityState.checkComponent(activityState.scheduler)
                        // The trigger work is posted as a TriggerTask that holds this
                        // ActivityState, so it runs on the scheduler instead of inside onReceive.
                        val taskRunnable = TriggerTask()
                        taskRunnable.target = activityState
                        activityState.scheduler.post(taskRunnable)
                    }
                }
                return
            }
        }
    }

    /**
     * Registers for connectivity broadcasts on the messaging context. This is the counterpart of
     * the unregister call in kind 4, and it needs `target` to still be a MessagingSyncTask.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        val syncTask = target as MessagingSyncTask
        (syncTask.messaging as FirebaseMessaging).context.registerReceiver(this, intentFilter)
    }
}
