/*
 * Handles clicks for NamesfinderIntroFragment: type 0 posts a one-shot true filterEvent to the
 * shared view model before opening the name filter, and any other type triggers back navigation.
 */
package com.belretec.messenger.support

import android.view.View

class NavigationClickListener2(
    private val owner: NamesfinderIntroFragment,
    private val clickType: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                owner.sharedViewModel().filterEvent.post(OneShot<Any>(true))
                (owner.activity as BaseNavigationActivity).openNameFilter()
            }
            else -> owner.activity?.onBackPressed()
        }
    }

}
