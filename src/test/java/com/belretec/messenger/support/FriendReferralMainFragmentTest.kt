/*
 * Opens the friend referral the way home does and checks what it shows for a signed-in customer.
 * It checks the coupon code, the balance, the referred count, and the bonus price the server
 * returns for the device's country, then checks that "How it works" passes that bonus to the
 * description dialog. The backend is seeded and signed in before each test and shut down after it.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.referral.FriendReferralActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The friend referral, opened as home opens it (startFriendReferral), for a customer of stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class FriendReferralMainFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        // The user is a customer with a coupon, 3 referred friends and a balance of 2000. The
        // assertions below expect these as "ANNA10", "3/10" and "20 €".
        backend.addUser("firstname" to "Anna", "is_customer" to true, "coupon_code" to "ANNA10",
            "referred_friends_count" to 3, "account_balance" to 2000, "country_code" to "DE")
        backend.signIn()
        // The price is keyed by the country code LocaleTags reports for the backend's context, so
        // the server answers for the same country the app will ask about.
        backend.post("/_stub/referral-price",
            """{"country_code":"${LocaleTags.getCountryCode(backend.context)}","price":"15 €"}""")
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theReferralShowsTheCustomersCodeBalanceAndTheServersBonus() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        BaseNavigationActivity.startFriendReferral(home)
        // startFriendReferral only records the intent on home. That intent is then used to build
        // and set up the referral activity.
        val started = shadowOf(home).nextStartedActivity
        val referral = Robolectric.buildActivity(FriendReferralActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = referral.supportFragmentManager.fragments.single() as FriendReferralMainFragment
        val binding = fragment.binding
        assertTrue(binding.overlay.isShown)
        assertEquals("ANNA10", (binding.preview as TextView).text.toString())
        // The balance of 2000 is expected to show as "20 €".
        assertEquals("20 €", (binding.header as TextView).text.toString())
        assertEquals("Friends referred: 3/10", (binding.toolbarContainer as TextView).text.toString())
        // The bonus comes from the server asynchronously, so the test waits on the main looper
        // until the title is filled before checking it.
        assertTrue(backend.awaitMain { (binding.titleBar as TextView).text.isNotEmpty() })
        assertEquals("15 €", (binding.titleBar as TextView).text.toString())

        // "How it works" opens the referral dialog with that bonus.
        binding.footer.performClick()
        // Runs the click's posted work so the dialog fragment is added before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = referral.supportFragmentManager.findFragmentByTag("referralDescriptionFragment") as ReferralDescriptionFragment
        assertEquals("15 €", dialog.requireArguments().getString("referralBonusAmount"))
    }
}
