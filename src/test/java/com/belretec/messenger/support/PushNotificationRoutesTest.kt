/*
 * Each parameter set is a test name, the data a push message carries, and a check run on the
 * HomeActivity the tap leads to. start points PreferenceStore at the context, sets the background
 * flag, points the app at StartBackend, stores the first-opening and consent flags and signs in,
 * so the splash goes on to home. The test feeds a receive intent to FirebaseInstanceService, takes
 * the content intent of notification 1, opens the splash with it, builds home from the intent the
 * splash started and hands home to the case's check; stop resets the flag and the setting.
 */
package com.belretec.messenger.support

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessagingService
import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife.MomlifeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.StartBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.awaitNextStarted
import com.norrifen.app.android.lillydoonamesfinderapp.notificaition.FirebaseInstanceService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * A push message of each type opens its screen: the service's notification is tapped, the splash
 * hands its extras to home (a signed-in user), and home opens the screen of the message's type.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class PushNotificationRoutesTest(
    private val name: String,
    private val data: Map<String, String>,
    private val opens: (HomeActivity) -> Unit,
) {
    companion object {
        /** The modular screen home started, set up, and the fragment it shows. */
        private fun HomeActivity.modularScreen(): Pair<Intent, Fragment?> {
            // Consumes home's next started intent, so a case may call this only once.
            val started = shadowOf(this).nextStartedActivity
            assertEquals(ModularScreenHolderActivity::class.java.name, started.component!!.className)
            val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, started).setup().get()
            // The holder is built from the very intent home started, so the fragment checked is
            // the one that intent selects.
            return started to screen.supportFragmentManager.findFragmentById(R.id.modular_fragmentContainer)
        }

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun cases(): List<Array<Any>> = listOf(
            arrayOf("partner deals", mapOf("category" to "23"), { home: HomeActivity ->
                val (_, shown) = home.modularScreen()
                assertTrue(shown is PartnerDealsFragment)
            }),
            arrayOf("photo steps album", mapOf("category" to "24", "data" to """{"album_id":12}"""), { home: HomeActivity ->
                val (started, shown) = home.modularScreen()
                // album_id 12 in the message's data JSON reaches the screen as the string "12".
                assertEquals("12", (started.getSerializableExtra("screen_type") as PhotoStepsScreen).albumId)
                assertTrue(shown is NavHostFragment)
            }),
            arrayOf("innovation club feedback", mapOf("category" to "30"), { home: HomeActivity ->
                val (started, shown) = home.modularScreen()
                assertEquals(InnovationClubScreens.FEEDBACK, (started.getSerializableExtra("screen_type") as InnovationClubScreen).screen)
                // The feedback post, over the club's list (its back arrow goes to the list).
                val host = shown as NavHostFragment
                assertTrue(host.childFragmentManager.primaryNavigationFragment is InnovationClubFeedbackFragment)
                // The entry below the feedback post is the list, so back from the post lands on
                // it.
                assertEquals(R.id.innovationClubList, host.navController.previousBackStackEntry?.destination?.id)
            }),
            arrayOf("names filter changed", mapOf("category" to "2"), { home: HomeActivity ->
                val started = shadowOf(home).nextStartedActivity
                assertEquals(NamesfinderBaseActivity::class.java.name, started.component!!.className)
                assertEquals("filter", started.getStringExtra("type"))
            }),
            arrayOf("names finder match", mapOf("category" to "1"), { home: HomeActivity ->
                // The names finder's host without a type: the names game (SwipeFragment).
                val started = shadowOf(home).nextStartedActivity
                assertEquals(NamesfinderBaseActivity::class.java.name, started.component!!.className)
                // No type extra at all, where the filter case carries "filter".
                assertNull(started.getStringExtra("type"))
            }),
            arrayOf("mom life", mapOf("category" to "19"), { home: HomeActivity ->
                assertEquals(MomlifeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
            }),
            arrayOf("info", mapOf("type" to "INFO", "body_loc_args" to "[\"News\"]"), { home: HomeActivity ->
                assertEquals(R.id.notification_screen, home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
                // An INFO type, with no category, selects the notifications tab, whose holder
                // shows MainNotificationFragment as its only child.
                val holder = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as NotificationHolderFragment
                assertTrue(holder.childFragmentManager.fragments.single() is MainNotificationFragment)
            }),
        )
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // PreferenceStore needs its context and an empty cache before the putPref calls below.
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        NorrifenApp.isInBackground = true
        StartBackend.pointTheAppHere()
        PreferenceStore.putPref(false, "first_opening")
        PreferenceStore.putPref(true, "IS_USER_CONSENT_COMPLETE+")
        StartBackend.signIn()
    }

    @After
    fun stop() {
        NorrifenApp.isInBackground = false
        StartBackend.clearTheSetting()
    }

    @Test
    fun theTappedMessageOpensItsTypesScreen() {
        // The sender, title and body travel as extras, and the case's data is added as further
        // extras next.
        val push = Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("from", "sender-1")
            .putExtra("title", name).putExtra("body", "Tap to open")
        data.forEach { (key, value) -> push.putExtra(key, value) }
        // The service handles the receive intent through startCommand, with flags 0 and start id
        // 1.
        Robolectric.buildService(FirebaseInstanceService::class.java, push).create().startCommand(0, 1)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The service posts under id 1; the shadow of its content PendingIntent gives the Intent
        // it wraps, the one a tap would send.
        val tap = shadowOf(shadowOf(manager).getNotification(1).contentIntent).savedIntent

        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val toHome = splash.awaitNextStarted()!!
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()

        // Each case reads what home did during its setup: the activity it started or the tab it
        // chose.
        opens(home)
    }
}
