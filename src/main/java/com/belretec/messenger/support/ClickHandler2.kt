/*
 * Handles clicks for an IntroFragment. When kind is 0, it forwards a back press to the host
 * activity. Any other kind logs two analytics events and opens the "new" profile through the host
 * navigation activity.
 */
package com.belretec.messenger.support

import android.view.View

class ClickHandler2(
    @JvmField
    val owner: IntroFragment,

    @JvmField
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = owner.getHostActivity()
                activity?.onBackPressed()
            }

            else -> {
                Strings.logEvent(owner.analytics, "namefinder_tapped_to_desired_name", null)

                EventTracker.trackEvent(
                    "baby_buddies_tapped_create_profile",
                    null,
                    EventTracker.defaultProperties()
                )

                val activity = owner.getHostActivity() as BaseNavigationActivity
                activity.openProfile("new")
            }
        }
    }
}
