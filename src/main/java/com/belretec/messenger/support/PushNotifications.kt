package com.belretec.messenger.support

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity
import com.norrifen.app.android.lillydoonamesfinderapp.notificaition.FirebaseInstanceService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.net.URL

// The push service's notification, moved here from ViewNotificationHelper.kt so that the service
// builds without the rest of that file.

/**
 * Posts with the fixed id 1, so each new notification replaces one still shown.
 */
fun FirebaseInstanceService.showNotification(extras: Bundle) {
    // Notification channels exist only from API 26; on older versions the builder ignores the
    // channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannels.ensureChannels()
        val otherChannel = NotificationHelper.createSecondaryChannel()
        NotificationHelper.setDefaultDescription(otherChannel)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(otherChannel)
    }

    val resultIntent = Intent(this, SplashActivity::class.java).apply {
        putExtras(extras)
    }
    // The stack builder object will contain an artificial back stack for the
    // started Activity.
    // This ensures that navigating backward from the Activity leads out of
    // your app to the Home screen.
    val resultPendingIntent = run {
        // Add the intent, which inflates the back stack
        TaskStackBuilder.create(this).run {
            addNextIntentWithParentStack(resultIntent)
            // Get the PendingIntent containing the entire back stack
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    val builder = NotificationCompat.Builder(this, "1245").apply {
        setAutoCancel(true)
        // This turns on the default sound, vibration and lights.
        setDefaults(NotificationCompat.DEFAULT_ALL)
        setWhen(System.currentTimeMillis())
        setSmallIcon(R.drawable.flower)
        setContentIntent(resultPendingIntent)
        setExtras(extras)
        setStyle(NotificationCompat.BigTextStyle())
        setContentTitle(extras.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TITLE"))
        setContentText(extras.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_MESSAGE"))
    }
    val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    extras.getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_IMAGE_URL")?.let { imageUrl ->
        runBlocking {
            loadNotificationImage(imageUrl, builder)
        }
    }
    mNotificationManager.notify(1, builder.build())
}

/**
 * Written (not in the first commit): loads the push message's image and shows it in the
 * notification, as its large icon and expanded picture. An image that can't be loaded leaves the
 * notification as it is.
 */
suspend fun loadNotificationImage(imageUrl: String, builder: NotificationCompat.Builder) {
    val image = withContext(Dispatchers.IO) {
        try {
            URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    } ?: return
    builder.setLargeIcon(image)
    builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
}
