/*
 * Handles taps on the friend-referral screen. Type 0 copies the user's coupon code to the
 * clipboard and confirms with a toast. Any other type logs a share event and opens a share chooser
 * whose text is built from the invite template, the view model's referral code and the coupon
 * code.
 */
package com.belretec.messenger.support

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData

class ReferralClickListener(
    private val host: FriendReferralMainFragment,
    private val userData: CurrentUserData?,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 0) {
            // A missing user or coupon copies "-" instead of an empty string.
            val clipboardText = userData?.coupon_code ?: "-"
            (host.requireContext().getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager).setText(clipboardText)
            Toast.makeText(
                host.requireContext(),
                host.requireContext().getString(R.string.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            EventTracker.trackEvent("friend_referral_share_tapped", null, EventTracker.getUserParams())
            val rawShareContent = host.requireContext().getString(R.string.norrifen_app_invite_friend_share_content)
            val shareLink = host.viewModel.referralCode.value
            val couponCode = userData?.coupon_code ?: ""
            // The template's first placeholder gets the referral code value and the second the
            // coupon code; a missing coupon becomes an empty string here, not "-".
            val finalShareContent = String.format(rawShareContent, shareLink, couponCode)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shareIntent.putExtra(Intent.EXTRA_TEXT, finalShareContent)
            shareIntent.setType("text/plain")
            host.startActivity(Intent.createChooser(shareIntent, "Share with"))
        }
    }
}
