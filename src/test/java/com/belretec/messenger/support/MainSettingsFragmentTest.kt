/*
 * Covers the settings screen that home's account tab opens. start() adds and signs in a user with
 * names and a customer id. Each test opens the tab, and through it the profile, legal and feedback
 * lists, the pull-to-refresh, the consent screens, the store picker and the satisfaction survey
 * sheets. Fragments are reached through home's single holder fragment and its child fragment
 * manager.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings.ConsentManagerSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen that home's account tab opens, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class MainSettingsFragmentTest {

    /**
     * Shared by start(), the tests and the helpers; stop() shuts it down after each test.
     */
    private val backend = SignedInBackend()

    @Before
    fun start() {
        // These fields feed the greeting "Anna Berg" and the customer number K-1001 checked below.
        backend.addUser("firstname" to "Anna", "lastname" to "Berg", "customer_id" to "K-1001")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theAccountTabShowsTheUserRefreshesAndLogsOut() {
        val home = openAccountTab()
        // The greeting carries a space on each side of the full name.
        assertEquals(" Anna Berg ", home.findViewById<TextView>(R.id.greetings).text.toString())
        assertEquals("Customer number: K-1001", home.findViewById<TextView>(R.id.tv_customer_number).text.toString())
        assertEquals(listOf("Personal data", "Password"), rowTitles(home.findViewById(R.id.profileList)))

        // The server's user changes; a pull to refresh shows it.
        backend.addUser("firstname" to "Anne", "lastname" to "Berg", "customer_id" to "K-1001")
        // Home's only fragment is the holder, and its only child is the settings fragment; the
        // cast fails if either is not single.
        val fragment = home.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as MainSettingsFragment
        // onRefresh is called directly, as a pull on the swipe refresh layout would, so the
        // changed first name is fetched.
        BindingRefreshListener(fragment.binding, 15, fragment).onRefresh()
        backend.awaitMain { home.findViewById<TextView>(R.id.greetings).text.toString() == " Anne Berg " }
        assertEquals(" Anne Berg ", home.findViewById<TextView>(R.id.greetings).text.toString())

        // The privacy row opens the consent settings on top of the settings screen.
        val legal = home.findViewById<RecyclerView>(R.id.legalList)
        // The row is found by its title, not its position.
        legal.getChildAt(rowTitles(legal).indexOf("Edit cookie settings")).performClick()
        // Idling lets the click's fragment transaction run before the holder's children are read.
        shadowOf(Looper.getMainLooper()).idle()
        val holder = home.supportFragmentManager.fragments.single()
        assertTrue(holder.childFragmentManager.fragments.last() is ConsentManagerSettingsFragment)
        // Popping the consent screen returns to the settings, so the logout part works on the same
        // screen.
        holder.childFragmentManager.popBackStackImmediate()

        // Logging out ends the session on the server and here; the lists offer the login.
        val feedbackLogout = home.findViewById<RecyclerView>(R.id.feedbackLogoutList)
        assertEquals(listOf("Feedback", "Log out"), rowTitles(feedbackLogout))

        // Index 1 is "Log out", as the assertion above confirms.
        feedbackLogout.getChildAt(1).performClick()
        // A null profile shows that the session has ended locally.
        backend.awaitMain { getUserProfile() == null }

        assertNull(getUserProfile())
        // Once logged out, the list drops "Log out", leaving only "Feedback".
        backend.awaitMain { rowTitles(feedbackLogout) == listOf("Feedback") }
        assertEquals(listOf("Log in", "Register"), rowTitles(home.findViewById(R.id.profileList)).take(2))

        // The guest's cancel row (a DE device: the fallback country) opens its web page.
        val profileList = home.findViewById<RecyclerView>(R.id.profileList)
        // After logout the profile list offers a cancel row for guests, found by its title.
        profileList.getChildAt(rowTitles(profileList).indexOf("Cancel subscription")).performClick()
        // With the fallback country DE, the started activity gets the German cancel page in its
        // "url" extra.
        assertEquals("https://cancel-subscription.example/de/", shadowOf(home).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun theFeedbackRowAsksForTheProfilesRating() {
        val home = openAccountTab()
        val feedbackLogout = home.findViewById<RecyclerView>(R.id.feedbackLogoutList)
        rowTitles(feedbackLogout)
        (0 until feedbackLogout.childCount).map { feedbackLogout.getChildAt(it) as TextView }.single { it.text == "Feedback" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The feedback row opens the emoji survey sheet for the profile, passed in the
        // RATING_SCREEN argument.
        val sheet = home.supportFragmentManager.findFragmentByTag("NpsEmojiSurveyFragment") as NpsSurveyFragment
        assertEquals(RatingScreen.PROFILE, sheet.requireArguments().getSerializable("RATING_SCREEN"))
        // The profile's rating is asked for on request: it does not count as a survey shown.
        assertEquals("none", PreferenceStore.getPref("none", "LAST_NPS_SURVEY_SHOWN"))

        // A smiley under 7 asks for the text, which reaches user/feedback; an empty one is refused there.
        for (text in listOf("More names, please", "")) {
            // The second pass reopens the sheet through the feedback row, index 0, because the
            // first pass closed it.
            if (text.isEmpty()) {
                feedbackLogout.getChildAt(0).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The neutral smiley opens the text sheet, under the tag NpsSurveyFeedbackFragment.
            home.supportFragmentManager.findFragmentByTag("NpsEmojiSurveyFragment")!!.requireView().findViewById<View>(R.id.iv_neutral).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val textSheet = home.supportFragmentManager.findFragmentByTag("NpsSurveyFeedbackFragment")!!.requireView()
            textSheet.findViewById<EditText>(R.id.et_feedback).setText(text)
            textSheet.findViewById<View>(R.id.nextBtn).performClick()
            // The same condition serves both passes, so after the empty text the stored count must
            // still be 1.
            backend.awaitMain { backend.getJson("/_stub/feedback").asJsonArray.size() == 1 && home.supportFragmentManager.findFragmentByTag("NpsSurveyFeedbackFragment") == null }
        }
        // Background work is let finish before reading, so a late second post would still be
        // counted.
        SignedInBackend.awaitBackgroundIdle()
        val feedback = backend.getJson("/_stub/feedback").asJsonArray
        // Only the non-empty text was stored; the empty one never reached the endpoint.
        assertEquals(listOf("More names, please"), feedback.map { it.asJsonObject["comment"].asString })
    }

    @Test
    fun switchStorePicksAnotherOfTheUsersStores() {
        // Re-posting the user with DE and AT stores and signing in again replaces start()'s user
        // for this test.
        backend.post("/_stub/users", """{"email":"anna@example.org","password":"secret1","firstname":"Anna","country_iso":"DE","stores":["DE","AT"]}""")
        backend.signIn()
        val home = openAccountTab()
        val settings = home.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<MainSettingsFragment>().single()
        // Each call reopens the picker from the "Switch store" row and returns its radio states in
        // row order.
        fun pickerChecks(): List<Boolean> {
            val rows = home.findViewById<RecyclerView>(R.id.profileList)
            rows.getChildAt(rowTitles(rows).indexOf("Switch store")).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The picker is a child of the settings fragment, found by the tag
            // STORE_PICKER_RESULT.
            val options = settings.childFragmentManager.findFragmentByTag(STORE_PICKER_RESULT)!!.requireView().findViewById<RecyclerView>(R.id.rv_options)
            // A manual measure and layout gives the options list a size so its rows exist to be
            // read.
            options.measure(0, 0)
            options.layout(0, 0, 1000, 2000)
            return (0 until options.childCount).map { (options.getChildAt(it) as RadioButton).isChecked }
        }
        // The user's country is DE, the first of the two stores, so only the first option is
        // checked.
        assertEquals(listOf(true, false), pickerChecks())

        val picker = settings.childFragmentManager.findFragmentByTag(STORE_PICKER_RESULT)!!.requireView()
        // Row 1 is AT, and btn_ship_now confirms the choice.
        picker.findViewById<RecyclerView>(R.id.rv_options).getChildAt(1).performClick()
        picker.findViewById<View>(R.id.btn_ship_now).performClick()
        backend.awaitMain { getUserProfile()?.country_iso == "AT" }
        // Signing in again on the server shows the change was stored there, not only in the local
        // profile.
        assertEquals("AT", backend.login("anna@example.org")["country_iso"].asString)
        // Reopening the picker now shows AT checked.
        assertEquals(listOf(false, true), pickerChecks())
    }

    @Test
    fun theAccountTabShowsOneSettingsScreenAfterARotation() {
        // The controller is kept so the same activity can be recreated after the tab is opened.
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        openAccountTab(controller)

        // recreate destroys the activity and builds it again from its saved state, and fragments
        // are restored from that state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val holder = controller.get().supportFragmentManager.fragments.single()
        // Exactly one settings fragment: the restored one is not joined by a second copy.
        assertEquals(1, holder.childFragmentManager.fragments.filterIsInstance<MainSettingsFragment>().size)
    }

    @Test
    fun theCookieSettingsKeepAConsentTurnedOffWhenLeft() {
        // All three consent preferences start on, so a switch click turns one off.
        listOf("IS_PERFORMANCE_COOKIES_CONSENT", "IS_FUNCTIONAL_COOKIES_CONSENT", "IS_USER_CONSENT_COMPLETE+").forEach { PreferenceStore.putPref(true, it) }
        val home = openAccountTab()
        val holder = home.supportFragmentManager.fragments.single()
        // Each call opens the consent screen from the legal list and clicks the switch of the
        // given row.
        fun openConsent(row: Int): ConsentManagerSettingsFragment {
            val legal = home.findViewById<RecyclerView>(R.id.legalList)
            legal.getChildAt(rowTitles(legal).indexOf("Edit cookie settings")).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The consent screen is pushed as the holder's last child fragment.
            val consent = holder.childFragmentManager.fragments.last() as ConsentManagerSettingsFragment
            val items = consent.requireView().findViewById<RecyclerView>(R.id.rvConsentManagerItems)
            items.measure(0, 0)
            items.layout(0, 0, 1000, 5000)
            // The click turns that row's consent off.
            items.getChildAt(row).findViewById<View>(R.id.switchConsentItem).performClick()
            return consent
        }

        // The toolbar's back: the performance cookies stay off, and the settings show again.
        val consent = openConsent(0)
        consent.requireView().findViewById<View>(R.id.leftButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The toolbar's back removes the consent screen from its fragment manager.
        assertFalse(consent.isAdded)
        assertFalse(hasPerformanceCookiesConsent())

        // The system back: the functional cookies stay off.
        openConsent(1).requireActivity().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // After the system back, the settings screen is again on top of the holder.
        assertTrue(holder.childFragmentManager.fragments.last() is MainSettingsFragment)
        assertFalse(hasFunctionalCookiesConsent())
    }
}
