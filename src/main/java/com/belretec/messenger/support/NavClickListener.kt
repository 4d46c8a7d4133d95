/*
 * Action 0 opens profile editing and needs the host activity to be a BaseNavigationActivity, or
 * the cast throws; any other action goes back.
 */
package com.belretec.messenger.support

import android.view.View

class NavClickListener(
    val host: NewProfileInfoFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> (host.activity as BaseNavigationActivity).openEditProfile("old")
            else -> host.activity?.onBackPressed()
        }
    }
}
