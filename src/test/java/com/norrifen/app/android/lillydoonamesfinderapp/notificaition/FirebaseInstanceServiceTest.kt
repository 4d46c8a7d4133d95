/*
 * Drives the push service the way the system does, by starting it with a RECEIVE intent built from
 * key-value pairs, then inspects what the shadow NotificationManager holds and the intent each
 * notification's tap fires. Setup points the preference store at the application context with an
 * empty cache and marks the app as in the background. Teardown restores the foreground flag and
 * clears the backend setting. The tests cover the manifest registration, the generic types,
 * encrypted chat messages, the path from a tap through the splash screen to home, and the
 * foreground broadcast path.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.notificaition

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.LocalBroadcastHub
import com.belretec.messenger.support.MessageCrypto
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.ReceiverRecord
import com.google.firebase.messaging.FirebaseMessagingService
import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.StartBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.awaitNextStarted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Push messages through the service's Android entry (the stand-in FirebaseMessagingService's
 * RECEIVE intent): the notification each type builds, and where its tap leads.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseInstanceServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun start() {
        // Giving the store a fresh cache in every test drops values earlier tests wrote, such as
        // the first-opening and consent flags set in the tap test.
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        // Set before each push because the tests expect notifications only while the app counts as
        // backgrounded, and the foreground test switches it back itself.
        NorrifenApp.isInBackground = true
    }

    @After
    fun stop() {
        NorrifenApp.isInBackground = false
        // Done in @After so the backend setting is cleared even when an assertion fails midway.
        StartBackend.clearTheSetting()
    }

    private fun push(vararg data: Pair<String, String>) {
        // FirebaseMessagingService reads a message from such an intent's extras: the from sender
        // plus each data pair as a string extra.
        val intent = Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-1")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // create then startCommand delivers the intent to onStartCommand, the same entry the
        // system uses.
        Robolectric.buildService(FirebaseInstanceService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Returns the notification posted under the given id, or null when none is posted, as the
     * foreground test relies on.
     */
    private fun shown(id: Int): Notification = shadowOf(manager).getNotification(id)

    /** The activity the notification's tap starts. */
    private fun Notification.tap(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun theManifestGivesThePushServiceItsMessagingEvents() {
        // Asks the package manager which services in this package handle the messaging action. The
        // list must hold exactly the push service, so a missing manifest entry or a second handler
        // fails.
        val found = context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0)

        assertEquals(listOf(FirebaseInstanceService::class.java.name), found.map { it.serviceInfo.name })
    }

    @Test
    fun eachTypeBuildsANotificationThatOpensTheAppWithItsType() {
        val types = listOf(
            "NEW_MATCH", "NEW_INVITE", "SUBSCRIPTION_REMINDER", "INFO", "FILTERS_CHANGED", "SHIPPING_CONFIRMATION",
            "PAYMENT_FAILED", "INVITE_ACCEPTED", "PARTNER_DISCONNECTED", "PARTNER_CONNECTED", "NAMES_LEFT",
        )
        for (type in types) {
            push("type" to type, "title" to "Title $type", "body" to "Body $type", "body_loc_args" to "[\"Alex\"]")

            // Every type posts under id 1, so each push replaces the one before, and the final
            // size check of 1 confirms that no type posts under another id.
            val notification = shown(1)
            // The type is passed as the assertion message so that a failure names the type that
            // broke.
            assertEquals(type, "Title $type", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
            assertEquals("Body $type", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
            assertEquals("1245", notification.channelId)
            val tap = notification.tap()
            assertEquals(SplashActivity::class.java.name, tap.component!!.className)
            assertEquals(type, tap.getStringExtra("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE"))
            // body_loc_args passes into the tap intent unchanged as the notification data extra,
            // still as a JSON array string.
            assertEquals("[\"Alex\"]", tap.getStringExtra("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_DATA"))
        }
        assertEquals(1, shadowOf(manager).size())
    }

    @Test
    fun aChatMessageInTheBackgroundIsDecryptedForItsSender() {
        // from_id 7 to receiver 9 in conversation 3, with no signed-in profile: keyed on the receiver.
        val key = MessageCrypto.buildHash("79", "9", "3", "97")
        val sealed = MessageCrypto.encryptString("See you at five", key)
        // The payload mixes a string from_id with numeric receiver and conversation ids, so both
        // forms are read.
        push(
            "type" to "FAMILY_NEW_MESSAGE",
            "data" to """{"from_id":"7","receiver_id":9,"conversation_id":3,"from_name":"Bea","message":"$sealed"}""",
        )

        val notification = shown(1)
        // Chat messages use a different channel from the generic types.
        assertEquals("12345", notification.channelId)
        // The title is built from from_name and the text is the decrypted message.
        assertEquals("New message from Bea", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("See you at five", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        val tap = notification.tap()
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("FAMILY_NEW_MESSAGE", tap.getStringExtra("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE"))
    }

    @Test
    fun theTapOpensHomeWithTheMessageForItsType() {
        // Backend, preferences and sign-in are all set before the push, so the splash screen that
        // the tap starts later finds a signed-in user who is past the first opening and consent.
        StartBackend.pointTheAppHere()
        PreferenceStore.putPref(false, "first_opening")
        PreferenceStore.putPref(true, "IS_USER_CONSENT_COMPLETE+")
        StartBackend.signIn()
        push("type" to "PARTNER_CONNECTED", "title" to "Connected", "body" to "Your partner is here", "body_loc_args" to "[\"Alex\"]")

        // The splash screen starts with exactly the intent the notification would fire, so it
        // follows the same route as a real tap.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shown(1).tap()).setup().get()

        val home = splash.awaitNextStarted()!!
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("PARTNER_CONNECTED", home.getStringExtra("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE"))
        // The home message is built from the type's own text filled with the name from
        // body_loc_args, and the push's title and body do not appear in it.
        assertEquals("Alex has accepted your invitation.", home.getStringExtra("message"))
    }

    @Test
    fun anInfoMessageInTheForegroundGoesToTheRunningScreenInsteadOfANotification() {
        NorrifenApp.isInBackground = false
        val received = ArrayList<Bundle>()
        // Collects the content bundle of every event broadcast so the test can count and inspect
        // them.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent.getBundleExtra("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_CONTENT")!!)
            }
        }
        // Registered as BaseNavigationActivity.onResume registers its receiver.
        val hub = LocalBroadcastHub.getInstance(context)
        // The record is written straight into the hub's action map under the event action, and the
        // unchecked cast is needed because the map is exposed with a wider type.
        val record = ReceiverRecord(IntentFilter("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_EVENT"), receiver)
        @Suppress("UNCHECKED_CAST")
        (hub.actions as HashMap<String, ArrayList<ReceiverRecord>>)["com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_EVENT"] = arrayListOf(record)
        try {
            push("type" to "INFO", "title" to "News", "body" to "Something new", "body_loc_args" to "[\"Read on\"]")
            // Idling the main looper runs whatever the push queued there, so any delivery posted
            // to it completes before the asserts. The finally block then clears the map so the
            // receiver does not outlive this test.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            (hub.actions as HashMap<*, *>).clear()
        }

        // In the foreground an INFO push posts no notification under id 1.
        assertNull(shadowOf(manager).getNotification(1))
        // Exactly one event arrives, carrying the type and the push title.
        assertEquals(1, received.size)
        assertEquals("INFO", received[0].getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE"))
        assertEquals("News", received[0].getString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TITLE"))
    }
}
