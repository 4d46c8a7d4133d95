package com.belretec.messenger.support

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.Ads

// Written: the ads dialog's two taps, missing from the tree. Built with the ad first it
// is the action button: the navigation base runs the ad's action and the dialog closes. Built with
// the dialog first it is the coupon row: the coupon code goes to the clipboard, with a toast.
class NameSignClick private constructor(
    private val fragment: NameSignUserActivationFragment,
    private val ads: Ads,
    private val copiesCoupon: Boolean
) : View.OnClickListener {

    constructor(ads: Ads, fragment: NameSignUserActivationFragment) : this(fragment, ads, false)

    constructor(fragment: NameSignUserActivationFragment, ads: Ads) : this(fragment, ads, true)

    override fun onClick(view: View) {
        if (copiesCoupon) {
            val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = ads.coupon_code
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
        } else {
            ads.action?.let { (fragment.requireActivity() as BaseNavigationActivity).handleActionAds(it) }
            fragment.dismiss()
        }
    }
}
