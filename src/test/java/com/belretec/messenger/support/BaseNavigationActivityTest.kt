/*
 * Tests BaseNavigationActivity's helpers that start other screens, using a bare subclass built by
 * Robolectric and the shadow's record of started activities. Each test calls one helper and checks
 * the intent it launched: the target class, the request code and the extras. One test also checks
 * a case where nothing is started.
 */
package com.belretec.messenger.support

import android.app.Activity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.PickCountryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseNavigationActivityTest {

    /**
     * An empty subclass gives Robolectric an activity class to build; only the inherited helpers
     * are exercised.
     */
    class NavigationHost : BaseNavigationActivity()

    /**
     * get() without setup() returns the activity without running its lifecycle; the helpers only
     * need it to start intents.
     */
    private fun activity(): BaseNavigationActivity = Robolectric.buildActivity(NavigationHost::class.java).get()

    @Test
    fun pickCountryWithoutLauncherStartsForResult5002AndMaskDropsTheFilter() {
        val activity = activity()
        /**
         * The mask 6 sets the bits for the second and third parameters, so both take their
         * defaults. The DE list is ignored, and with no launcher the screen starts for result.
         */
        BaseNavigationActivity.`startPickCountryActivity$default`(activity, 7, listOf("DE"), null, 6)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PickCountryActivity::class.java.name, started.intent.component!!.className)
        assertEquals(5002, started.requestCode)
        assertEquals(7, started.intent.getIntExtra("id", -1))
        assertFalse(started.intent.hasExtra("filter"))
    }

    @Test
    fun bestChatNeedsBothIdsAndSendsAMissingAvatarAsEmpty() {
        val activity = activity()
        // With the third argument null nothing is started. With 9 in that place, the chat starts
        // and receives 9 as matchId.
        activity.openBestChat(3, null, null, "Anna", false)
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.openBestChat(3, null, 9, "Anna", true)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BestChatActivity::class.java.name, started.intent.component!!.className)
        assertEquals(3019, started.requestCode)
        // The avatar argument was null, so the icon extra is an empty string rather than missing.
        assertEquals("", started.intent.getStringExtra("icon"))
        assertEquals(9, started.intent.getIntExtra("matchId", -1))
        assertEquals(true, started.intent.getBooleanExtra("blocked", false))
    }

    @Test
    fun filterScreenGetsTypeOneAndEachValueAsDoubleText() {
        val activity = activity()
        // The Int 3 and the Double 2.5 both become double text, so 3 is sent as "3.0".
        activity.openFilterScreen(arrayListOf(3, 2.5))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentHolderActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("type", -1))
        assertEquals(arrayListOf("3.0", "2.5"), intent.getStringArrayListExtra("filterValues"))
    }
}
