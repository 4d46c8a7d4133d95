/*
 * Checks how links are routed from the home activity. Before each test the app is pointed at
 * StartBackend and home is built; the setting is cleared after each test. One test sends a profile
 * link through ContentActionEvents, with a thank-you survey fragment as the source, and reads the
 * bottom bar's selected item. The other tests call DeepLinkRouter.route directly and inspect the
 * activity that Robolectric records as started. Nothing is launched for real, so each check reads
 * intents off the home activity's shadow.
 */
package com.belretec.messenger.support

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.StartBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links routed on the home screen, through the thank-you sheet's listener, open their screens. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {
    private lateinit var home: HomeActivity

    @Before
    fun start() {
        StartBackend.pointTheAppHere()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @After
    fun stop() = StartBackend.clearTheSetting()

    @Test
    fun aProfileLinkSwitchesHomeToTheAccountTab() {
        // The profile link does not start an activity; the check is on which bottom-bar tab ends
        // up selected.
        ContentActionEvents.sendEvent(SubscriptionThankYouSurveyFragment(), home, "nurseryapp://account?view=profile", null, 2)

        val bar = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(R.id.account_screen, bar.selectedItemId)
    }

    @Test
    fun anAppLinkOpensItsModularScreen() {
        DeepLinkRouter().route(home, "nurseryapp://innovationclub/feedback", null, false)

        val started = shadowOf(home).nextStartedActivity
        assertEquals(ModularScreenHolderActivity::class.java.name, started.component!!.className)
        // The screen type travels as a serializable extra, so it is cast back to read which
        // innovation-club screen it names.
        val screen = started.getSerializableExtra("screen_type") as InnovationClubScreen
        assertEquals(InnovationClubScreens.FEEDBACK, screen.screen)
    }

    @Test
    fun aWebLinkOpensTheWebViewEvenWhenItNamesAnAppPage() {
        DeepLinkRouter().route(home, "https://example.org/storefinder", "Stores", false)

        val started = shadowOf(home).nextStartedActivity
        assertEquals(FragmentHolderActivity::class.java.name, started.component!!.className)
        assertEquals(8, started.getIntExtra("type", 0))
        assertEquals("https://example.org/storefinder", started.getStringExtra("url"))
        // Although the path names an app page, an https link opens only the web holder, and no
        // second activity follows it.
        assertTrue(shadowOf(home).nextStartedActivity == null)
    }
}
