package com.belretec.messenger.support

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat

/**
 * Written (not in the first commit): the push service's notification builder, with the members it
 * sets: the base [notification] (its `when` and `icon`), the content title, text, tap intent and
 * extras, and [build]. It hands on to androidx's NotificationCompat.Builder, whose fields of those
 * names are not public.
 */
class NotificationBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)

    @JvmField
    val notification = Notification()
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    var contentIntent: PendingIntent? = null
    var extras: Bundle? = null

    fun setAutoCancel(autoCancel: Boolean): NotificationBuilder = apply { builder.setAutoCancel(autoCancel) }

    fun setDefaults(defaults: Int): NotificationBuilder = apply { builder.setDefaults(defaults) }

    fun setStyle(style: NotificationCompat.Style?): NotificationBuilder = apply { builder.setStyle(style) }

    @Suppress("DEPRECATION")
    fun build(): Notification {
        builder.setWhen(notification.`when`)
        builder.setSmallIcon(notification.icon)
        builder.setContentTitle(contentTitle)
        builder.setContentText(contentText)
        builder.setContentIntent(contentIntent)
        extras?.let { builder.setExtras(it) }
        return builder.build()
    }

    companion object {
        // NotificationCompat's own limit for a notification's texts.
        private const val MAX_TEXT_LENGTH = 5 * 1024

        @JvmStatic
        fun limitText(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_TEXT_LENGTH) text.subSequence(0, MAX_TEXT_LENGTH) else text
    }
}
