package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        val fragment = openSettingsRow<NotificationSettingsFragment>("Notifications", R.id.contentList)
        // The row opens the screen on top of the settings; the user's choices from user/settings set
        // the all-notifications switch.
        assertTrue(fragment.isAdded && fragment.binding.allNotificationSwitch.isShown)
        assertTrue(backend.awaitMain { fragment.binding.allNotificationSwitch.isChecked })
    }
}
