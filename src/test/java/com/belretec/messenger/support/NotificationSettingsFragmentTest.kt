package com.belretec.messenger.support

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification settings, opened from the settings screen's row, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsFragmentTest {

    private val backend = SignedInBackend()

    private val allTypes = listOf(
        "NEW_INVITE", "FILTERS_CHANGED", "NEW_MATCH", "NAMES_LEFT", "PARTNER_DISCONNECTED",
        "PARTNER_CONNECTED", "SUBSCRIPTION_REMINDER", "SHIPPING_CONFIRMATION", "PAYMENT_FAILED",
        "FAMILY_NEW_MATCH", "FAMILY_NEW_MESSAGE", "FAMILY_NEW_PROFILES", "FRIEND_REFERRAL_EVENT",
        "PHOTO_STEPS_PARTNER_JOINED", "PHOTO_STEPS_PARTNER_LEFT", "PHOTO_STEPS_PARTNER_UPLOADED",
        "PHOTO_STEPS_REMINDER", "INNOVATION_CLUB_NEW_POST", "INNOVATION_CLUB_NEW_COMMENT", "INVITE_ACCEPTED"
    )

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna", "lastname" to "Berg")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theNotificationsRowOpensTheScreen() {
        backend.post("/_stub/notification-settings",
            """{"email":"anna@example.org","notifications":[${allTypes.joinToString(",") { "\"$it\"" }}]}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.account_screen
        shadowOf(Looper.getMainLooper()).idle()
        val content = home.findViewById<RecyclerView>(R.id.contentList)
        content.measure(0, 0)
        content.layout(0, 0, 1000, 5000)
        val row = (0 until content.childCount).map { content.getChildAt(it) as TextView }.single { it.text == "Notifications" }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val holder = home.supportFragmentManager.fragments.single()
        val fragment = holder.childFragmentManager.fragments.last() as NotificationSettingsFragment
        // The row opens the screen on top of the settings; the user's choices from user/settings set
        // the all-notifications switch.
        assertTrue(fragment.isAdded && fragment.binding.allNotificationSwitch.isShown)
        assertTrue(backend.awaitMain { fragment.binding.allNotificationSwitch.isChecked })
    }
}
