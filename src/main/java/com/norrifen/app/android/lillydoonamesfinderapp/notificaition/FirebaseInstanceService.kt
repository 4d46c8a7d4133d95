/*
 * Handles incoming push messages by first converting each payload into a bundle wrapped in an
 * event intent. In the foreground, INFO and FAMILY_NEW_MESSAGE payloads go to in-process receivers
 * of the local broadcast hub. Their filters are matched under the lock of the hub's receivers map,
 * and a single pending broadcast is queued for the hub's handler. In the background, a
 * FAMILY_NEW_MESSAGE payload is decrypted with a key built from the sender, receiver and
 * conversation ids, then posted as a notification that opens SplashActivity. Every other type goes
 * to showNotification in both states.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.notificaition

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.belretec.messenger.support.BroadcastHandler
import com.belretec.messenger.support.BroadcastRecord
import com.belretec.messenger.support.LocalBroadcastHub
import com.belretec.messenger.support.MessageCrypto
import com.belretec.messenger.support.NotificationBuilder
import com.belretec.messenger.support.NotificationChannels
import com.belretec.messenger.support.NotificationHelper
import com.belretec.messenger.support.getUserProfile
import com.belretec.messenger.support.ReceiverRecord
import com.belretec.messenger.support.buildNotificationBundle
import com.belretec.messenger.support.parseHashMap
import com.belretec.messenger.support.showNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity

class FirebaseInstanceService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val content = buildNotificationBundle(message.data)
        content.putBoolean("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_INBUILT", true)

        val notificationIntent = Intent("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_EVENT")
        notificationIntent.putExtra("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_CONTENT", content)
        // The foreground and background paths differ: only the background path builds its own
        // notification.
        if (!NorrifenApp.isInBackground) {

            if (listOf("INFO", "FAMILY_NEW_MESSAGE").contains(
                    content.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE"))) {
                // deliver the intent to the locally registered receivers whose filters match it
                val broadcastHub = LocalBroadcastHub.getInstance(this)
                // Filter matching runs while holding the lock of the hub's receivers map.
                synchronized(broadcastHub.receivers as HashMap<*, *>) {
                    val action = notificationIntent.action
                    val type = notificationIntent.resolveTypeIfNeeded((broadcastHub.appContext as Context).contentResolver)
                    val data = notificationIntent.data
                    val scheme = notificationIntent.scheme
                    val categories = notificationIntent.categories
                    val debug = (notificationIntent.flags and Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0
                    if (debug) {
                        Log.v("LocalBroadcastManager",
                            "Resolving type " + type + " scheme " + scheme + " of intent " + notificationIntent)
                    }
                    // Only receivers listed under this intent's action are candidates; with no
                    // list, nobody is told.
                    val entries = (broadcastHub.actions as HashMap<String?, ArrayList<*>>)[notificationIntent.action]
                    if (entries != null) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Action list: " + entries)
                        }
                        var matchedReceivers: ArrayList<ReceiverRecord>? = null
                        for (i in 0 until entries.size) {
                            val receiver = entries[i] as ReceiverRecord
                            if (debug) {
                                Log.v("LocalBroadcastManager", "Matching against filter " + receiver.filter)
                            }
                            // broadcasting marks a receiver already collected in this pass, so a
                            // receiver listed twice under the action is added once.
                            if (receiver.broadcasting) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "  Filter's target already added")
                                }
                            } else {
                                // IntentFilter.match returns a non-negative value on a match and a
                                // negative code giving the mismatch reason otherwise.
                                val match = receiver.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager")
                                if (match >= 0) {
                                    if (debug) {
                                        Log.v("LocalBroadcastManager",
                                            "  Filter matched!  match=0x" + Integer.toHexString(match))
                                    }
                                    if (matchedReceivers == null) {
                                        matchedReceivers = ArrayList()
                                    }
                                    matchedReceivers.add(receiver)
                                    receiver.broadcasting = true
                                } else if (debug) {
                                    val reason = when (match) {
                                        -4 -> "category"
                                        -3 -> "action"
                                        -2 -> "data"
                                        -1 -> "type"
                                        else -> "unknown reason"
                                    }
                                    Log.v("LocalBroadcastManager", "  Filter did not match: " + reason)
                                }
                            }
                        }
                        // The marks are cleared before queuing so that later broadcasts can select
                        // these receivers again.
                        if (matchedReceivers != null) {
                            for (i in 0 until matchedReceivers.size) {
                                matchedReceivers[i].broadcasting = false
                            }
                            (broadcastHub.pendingBroadcasts as ArrayList<Any?>).add(
                                BroadcastRecord(3, notificationIntent, matchedReceivers, false))
                            // A message with what 1 is sent to the hub's handler only when none is
                            // already waiting, so waiting messages are not doubled.
                            if (!(broadcastHub.handler as BroadcastHandler).hasMessages(1)) {
                                (broadcastHub.handler as BroadcastHandler).sendEmptyMessage(1)
                            }
                        }
                    }
                }

            } else {
                // Other foreground types, including a missing type, are handled by
                // showNotification.
                showNotification(content)
            }

        } else {

            if (content.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE") == "FAMILY_NEW_MESSAGE") {

                val messaArguments = content.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS") as String
                // parseHashMap may return null. Every read below uses safe calls, so missing or
                // mistyped fields fall back to 0.0 or an empty string.
                val messageMap: Map<String, Any>? = parseHashMap(messaArguments)
                // from_id may be a numeric string or a Double. For example, "42" and 42.0 both
                // give 42, while unparsable text or any other type gives 0.
                val from_id = (when (messageMap?.get("from_id")) {
                    is String -> (messageMap!!["from_id"] as String).toDoubleOrNull() ?: 0.0
                    is Double -> (messageMap!!["from_id"] as Double)
                    else -> 0.0
                }).toInt()

                // receiver_id and conversation_id are accepted only as Double; any other type
                // becomes 0.0.
                var receiver_id = (messageMap?.get("receiver_id") as? Double) ?: 0.0
                var conversation_id = (messageMap?.get("conversation_id") as? Double) ?: 0.0

                var message = (messageMap?.get("message") as? String) ?: ""
                var fromName = (messageMap?.get("from_name") as? String) ?: ""

                val userMe = getUserProfile()
                // Without a stored profile, identity is -1.
                val identity = userMe?.id ?: -1
                var send = ""
                try {
                    // pre is the signed-in user's id when that is known and differs from
                    // receiver_id; otherwise it is receiver_id. For example, identity 7 with
                    // receiver 9 gives 7, and no profile with receiver 9 gives 9.
                    var pre = if (identity!= -1 &&  receiver_id.toInt() != identity ) identity else receiver_id.toInt()

                    // The key inputs join ids as text. For example, from_id 42 and pre 7 give
                    // "427" here and "742" as the last argument, next to "7" and the conversation
                    // id as a whole number.
                    var fromname  = "$from_id" + "${pre}"
                    send = MessageCrypto.decryptString(
                        message,
                        MessageCrypto.buildHash(fromname, "${pre}",conversation_id.toInt().toString(),""+pre+from_id)
                    )
                } catch (e: java.lang.Exception) {

                }
                    var senderName = fromName

                // fixed notification id, so only the latest message is shown
                var m = 1
                val title = resources.getString(
                    R.string.norrifen_app_notification_family_new_message_title, senderName)

                val body = send
                // Notification channels exist only from Android O. Creating one that already
                // exists does not add a duplicate.
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
                    NotificationChannels.ensureChannels()
                    val mNotificationChannel: NotificationChannel = NotificationHelper.createMainChannel()
                    NotificationHelper.setDefaultDescription(mNotificationChannel)
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    notificationManager.createNotificationChannel(mNotificationChannel)
                }

                val stackBuilder = TaskStackBuilder.create(this)

                // The whole payload bundle rides on the launch intent, so SplashActivity receives
                // the same extras as the notification.
                val resultIntent = Intent(this, SplashActivity::class.java)
                resultIntent.putExtras(content)
                stackBuilder.addNextIntentWithParentStack(resultIntent)


                // Request code 0 with FLAG_UPDATE_CURRENT means each new message replaces the
                // extras in the existing pending intent. FLAG_IMMUTABLE keeps the extras from
                // being changed by the receiving side.
                val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // On Android O and later, the notification shows only if this channel id belongs
                // to a created channel.
                val mBuilder = NotificationBuilder(this, "12345")

                mBuilder.setAutoCancel(true)
                mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
                val now = System.currentTimeMillis()
                mBuilder.notification.`when` = now
                mBuilder.notification.icon = R.drawable.flower
                mBuilder.contentTitle = NotificationBuilder.limitText(title)
                mBuilder.contentText = NotificationBuilder.limitText(body)
                mBuilder.contentIntent = resultPendingIntent
                mBuilder.extras = content
                mBuilder.setStyle(NotificationCompat.BigTextStyle())

                val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager.notify(m, mBuilder.build())
                


            } else {
                showNotification(content)
            }
        }
    }
}
