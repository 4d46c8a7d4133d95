package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rewards club, opened from the settings' rewards row, for the user the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class RewardsClubFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        // In the loyalty programme, with the reward shop not open yet.
        backend.addUser("firstname" to "Anna", "customer_participates_loyalty" to true, "is_loyalty_shop_active" to false)
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theRewardsRowOpensTheClubWhichSaysTheShopIsNotOpenYet() {
        val club = openSettingsRow<RewardsClubFragment>("Rewards")
        val holder = club.requireParentFragment()
        assertEquals(View.VISIBLE, club.binding.noRewardsText.visibility)

        club.binding.rewardShopButton.performClick()
        val shop = shadowOf(club.requireActivity()).nextStartedActivity
        assertEquals(FragmentHolderActivity::class.java.name, shop.component!!.className)
        assertEquals(15, shop.getIntExtra("type", 0))

        // The back arrow leaves the club for the settings below it.
        club.binding.toolbar.findViewById<View>(com.norrifen.app.android.lillydoonamesfinderapp.R.id.leftButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(holder.childFragmentManager.fragments.last() is MainSettingsFragment)
    }
}
