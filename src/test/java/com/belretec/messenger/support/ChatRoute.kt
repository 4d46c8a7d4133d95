package com.belretec.messenger.support

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Tests' route into the chat: the support screen opens the chat's home (SupportUtils.openMessengerForUser)
 * for the stored profile; the home holds the chat's host, on which the help centre's screens open.
 */
object ChatRoute {

    /** A signed-in (not guest) profile as the app stores it. */
    const val SIGNED_IN = """{"id":7,"firstname":"Ana","lastname":"Lind","email":"ana@example.com","is_guest":false}"""

    /** Stores [profile] and has the support screen open the chat: the intent that it starts. */
    fun openFromSupport(profile: String = SIGNED_IN): Intent {
        PreferenceStore.putPref(profile, "pref_user_profile")
        val support = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        SupportUtils.openMessengerForUser(support)
        return shadowOf(support).nextStartedActivity
    }

    /**
     * The chat's home opened from the support screen once the session is up ([awaitSession] with [connect]),
     * after [ready] (what the stand-in holds by then).
     */
    inline fun openHome(connect: Boolean = true, ready: () -> Unit = {}): ActivityController<DixaMessengerHomeActivity> {
        val intent = openFromSupport()
        awaitSession(connect)
        ready()
        return Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup()
    }

    fun host(activity: DixaMessengerHomeActivity) =
        activity.supportFragmentManager.findFragmentByTag(DixaHostFragment::class.java.name) as DixaHostFragment

    /** The help centre's search opened on the host of a newly opened home, with [query] typed. */
    fun search(query: String): DixaMessengerHomeActivity {
        val activity = openHome().get()
        host(activity).conversationEventHandler.router.navigateTo(HelpSearch)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.searchInput).setText(query)
        return activity
    }
}
