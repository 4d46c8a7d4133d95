/*
 * Opens the notification settings from the settings screen's Notifications row against a stub
 * server. It checks that the switches reflect the stored notification types and that saving writes
 * them back. Each test seeds /_stub/notification-settings before opening, and the fragment sets
 * each switch from that list. In these two tests the all-notifications switch is on with every
 * type stored and off with only some.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification settings, opened from the settings screen's row, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsFragmentTest {

    private val backend = SignedInBackend()

    /**
     * Every type name that the first test stores; storing all of them turns the all-notifications
     * switch on.
     */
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
        // The notifications value is a JSON array of the names in allTypes, each quoted.
        backend.post("/_stub/notification-settings",
            """{"email":"anna@example.org","notifications":[${allTypes.joinToString(",") { "\"$it\"" }}]}""")
        val fragment = openSettingsRow<NotificationSettingsFragment>("Notifications", R.id.contentList)
        // The row opens the screen on top of the settings; the user's choices from user/settings set
        // the all-notifications switch.
        assertTrue(fragment.isAdded && fragment.binding.allNotificationSwitch.isShown)
        assertTrue(backend.awaitMain { fragment.binding.allNotificationSwitch.isChecked })
    }

    @Test
    fun twoTypesSwitchedOnAreSavedAndShownOnReopening() {
        backend.post("/_stub/notification-settings", """{"email":"anna@example.org","notifications":["NEW_MATCH"]}""")
        val fragment = openSettingsRow<NotificationSettingsFragment>("Notifications", R.id.contentList)
        val binding = fragment.binding
        // Each type's switch shows the loaded settings and is labelled with its text.
        assertTrue(backend.awaitMain { binding.newMatchSwitch.isChecked })
        assertEquals("Your partner changed the filters", binding.changeFilterSwitch.text.toString())

        // Switched on in the UI, on top of NEW_MATCH loaded from the server.
        binding.changeFilterSwitch.isChecked = true
        binding.shippingConfirmation.isChecked = true
        binding.btnSave.performClick()
        // Waits for the saved message anywhere under the root view; the result is not asserted,
        // and the reopened screen checks what was saved.
        backend.awaitMain { fragment.view?.rootView?.let { hasText(it, "Your settings have been saved.") } == true }

        val reopened = openSettingsRow<NotificationSettingsFragment>("Notifications", R.id.contentList).binding
        assertTrue(backend.awaitMain { reopened.changeFilterSwitch.isChecked })
        // The loaded NEW_MATCH and the newly set shipping confirmation are on; the subscription
        // reminder and the all-notifications switch stay off, since not every type is enabled.
        assertEquals(listOf(true, true, false, false), listOf(reopened.newMatchSwitch, reopened.shippingConfirmation,
            reopened.subscriptionReminder, reopened.allNotificationSwitch).map { it.isChecked })
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals text exactly; any other
     * kind of view ends that branch.
     */
    private fun hasText(view: android.view.View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
