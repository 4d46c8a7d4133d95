package com.belretec.messenger.support

import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.activities.NorrifenActivity

/**
 * action 0 calls support, 1 sends an email, and any other value opens chat.
 */
class ContactClickListener(val fragment: ParcelTrackingBottomSheet, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                fragment.analytics.logEvent("settings_cc_call_tapped")
                // The cast fails if the activity is null or not a NorrifenActivity. The chat
                // branch skips a null activity instead.
                callSupport(fragment.activity as NorrifenActivity)
            }

            1 -> {
                fragment.analytics.logEvent("settings_cc_email_tapped")
                sendEmail(fragment.activity as NorrifenActivity)
            }

            else -> fragment.activity?.let { openChat(it) }
        }

    }
}
