/*
 * Shows the dialog from a plain FragmentActivity with its bonus argument and checks the amount
 * reaches two of its texts.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The referral description dialog shows the bonus amount it is opened with (as the referral screen opens it). */
@RunWith(RobolectricTestRunner::class)
class ReferralDescriptionFragmentTest {

    @Test
    fun showsTheBonusAmountInTitleAndStepThree() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ReferralDescriptionFragment()
        // The amount goes in under the referralBonusAmount key, as a string already formatted with
        // its currency.
        dialog.arguments = Bundle().apply { putString("referralBonusAmount", "15 €") }
        dialog.show(activity.supportFragmentManager, "referralDescriptionFragment")
        // show commits asynchronously; idling the main looper creates the dialog's view before
        // requireView.
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        val binding = FeedbackCommentBinding.bind(view)
        assertEquals("Invite friends: you get 15 €, your friend gets 15 €", binding.tvTitle.text.toString())
        // The one argument fills both amounts in the title and the amount in step three.
        assertEquals("3. After the first delivery you both get 15 €.", binding.tvInfoStep3.text.toString())
    }
}
