/*
 * Turns push data into a system notification, but only while the app is in the background. Only
 * the "deliver-message" type is handled: it bumps the stored unread count, parses the JSON payload
 * with Moshi and picks a display text and conversation id for each payload kind. It then posts a
 * notification whose tap opens the target activity with that conversation id. Response payloads
 * and unparseable payloads produce no notification, and other types are only logged.
 */
package com.belretec.messenger.support

import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belretec.messenger.network.entity.event.WsEventDto
import com.belretec.messenger.support.AppState
import com.belretec.messenger.support.AppStateFlow
import com.belretec.messenger.support.ChannelIds
import com.belretec.messenger.support.FileType
import com.belretec.messenger.support.MessageTextFormatter
import com.belretec.messenger.support.MessengerLog
import com.belretec.messenger.support.NotificationSetup
import com.belretec.messenger.support.PushMessageHandler
import com.belretec.messenger.support.PushPayload
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.flow.first

suspend fun PushMessageHandler.onNotification(data: Map<String, String>) {
  // The first state emitted decides, and in any state other than BACKGROUND nothing happens, not
  // even the unread count change.
  if (AppStateFlow(appLifecycle.state, 0).first() != AppState.BACKGROUND) return
  val type = data["type"]

  when (type) {
    "deliver-message" -> {
      // Counting happens before parsing, so a payload that fails to parse or is a response kind
      // still adds one; a stored 3 becomes 4, and a missing key counts from 0 to 1.
      unreadCounter.setUnreadCount(unreadCounter.preferences.getInt("amount_of_unread_messages", 0) + 1)
      val setup = notificationSetup as NotificationSetup
      val adapter = setup.moshi.adapter(PushPayload::class.java)
      // Any exception from the adapter is logged and turns the payload into null, which skips the
      // rest of this branch.
      val payload = try {
        adapter.fromJson(data["payload"] ?: "")
      } catch (e: Exception) {
        MessengerLog.error("Unable to parse push notification payload", 2, e)
        null
      }

      payload?.let {
        // Each notifying branch below assigns both values once, while the response branches return
        // from the whole function instead.
        val message: String?
        val conversationId: String?
        when (payload) {
          is WsEventDto.DeliverMessage.Payload.Text -> {
            message = MessageTextFormatter.toPlainText(payload.content.text, payload.content.format)
            conversationId = payload.conversationId
          }
          is WsEventDto.DeliverMessage.Payload.Attachment -> {
            val contentType = payload.content.mimeType
            // The MIME type is compared case-insensitively with each FileType's type, falling back
            // to UNKNOWN when none matches.
            val fileType = FileType.values().firstOrNull {
              it.mimeType.equals(contentType, ignoreCase = true)
            } ?: FileType.UNKNOWN
            // the first three file types get the image title
            message = when (fileType.ordinal) {
              0, 1, 2 -> setup.context.getString(R.string.dixa_attachment_image_title)
              else -> setup.context.getString(R.string.dixa_attachment_file_title)
            }
            conversationId = payload.conversationId
          }
          is WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest -> {
            message = payload.content.header
            conversationId = payload.conversationId
          }
          is WsEventDto.DeliverMessage.Payload.ContactFormRequest -> {
            message = setup.context.getString(R.string.dixa_contact_form)
            conversationId = payload.conversationId
          }
          is WsEventDto.DeliverMessage.Payload.ChatMenuRequest -> {
            message = payload.content.message
            conversationId = payload.conversationId
          }
          is WsEventDto.DeliverMessage.Payload.ChatInputRequest -> {
            message = payload.content.message
            conversationId = payload.conversationId
          }
          is WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse,
          is WsEventDto.DeliverMessage.Payload.ContactFormResponse,
          is WsEventDto.DeliverMessage.Payload.ChatMenuResponse,
          is WsEventDto.DeliverMessage.Payload.ChatInputResponse,
          -> return
        }
        // The current time in milliseconds, truncated to Int, is both the PendingIntent request
        // code and the notification id, so notifications posted in different milliseconds do not
        // replace each other.
        val randomNotificationId = System.currentTimeMillis().toInt()
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions, and
        // FLAG_UPDATE_CURRENT makes a matching intent carry the latest extras.
        val intent = PendingIntent.getActivity(
          setup.context,
          randomNotificationId,
          Intent(setup.context, setup.targetActivityClass).apply {
            putExtra("conversationId", conversationId)
          },
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(setup.context, ChannelIds.PUSH).apply {
          setContentTitle(setup.context.getString(R.string.dixa_notification_title))
          setContentText(message)
          setContentIntent(intent)
          setAutoCancel(true)
          // A shared group key lets the system bundle these message notifications together.
          setGroup("dixaMessengerNewMessageGroup")
        }.setSmallIcon(setup.iconResId)
          .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
          .build()

        NotificationManagerCompat.from(setup.context).notify(randomNotificationId, notification)
      }
    }
    else -> MessengerLog.warn("Push notification with unsupported type received: ${type}", null, 6)
  }
}
