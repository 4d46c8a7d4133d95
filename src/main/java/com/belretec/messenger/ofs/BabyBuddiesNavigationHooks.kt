package com.belretec.messenger.ofs

import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.belretec.messenger.support.getBabyBuddiesProfile as storedBabyBuddiesProfile
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView

/*
 * Written for BabyBuddiesNavigationSheet (the baby buddies' menu sheet): the pieces it calls that are
 * in no file, under the names it uses.
 */

/**
 * The sheet's binding (layout fragment_bb_navigation; the sheet imports it by the name it uses). The
 * constructor takes the rows in the layout's id order; the sheet wires them as first..sixth row, in
 * the order of the row listener's kinds (profile, messages, matches, filter, feedback, reset).
 */
class DixaToolbarBinding(
    val root: LinearLayout,
    val feedbackHolder: NavRowItemView,
    val filterHolder: NavRowItemView,
    val matchesHolder: NavRowItemView,
    val messagesHolder: NavRowItemView,
    val profileHolder: NavRowItemView,
    val resetHolder: NavRowItemView,
    val statusSwitch: SwitchCompat,
    val statusText: TextView,
) {
    val firstNavRow get() = profileHolder
    val secondNavRow get() = messagesHolder
    val thirdNavRow get() = matchesHolder
    val fourthNavRow get() = filterHolder
    val fifthNavRow get() = feedbackHolder
    val sixthNavRow get() = resetHolder
}

/** The stored baby-buddies profile (UserPrefsKt's getBabyBuddiesProfile) under the name the sheet calls. */
object SessionManager {
    fun getBabyBuddiesProfile(): ProfileBabyBuddiesResponse? = storedBabyBuddiesProfile()
}

/** The sheet's view model provider: scoped to the host activity. */
fun SharedHelpers.viewModelProvider(activity: FragmentActivity): ViewModelProvider = ViewModelProvider(activity)

/**
 * The sheet's rows (kind: 0 profile, 1 messages, 2 matches, 3 filter, 4 feedback, 5 reset) are
 * support/NavigationRowClickListener's; the view model it names
 * familyGameVM is the sheet's shared one, whose resetEvent the game observes (its reset).
 */
val BabyBuddiesNavigationSheet.familyGameVM get() = sharedViewModel!!

/**
 * The online/offline switch (kind 0): shows the new state in the status text. Nothing built sends
 * the profile's visibility to the server (ResponseCallback, which stores it, is out).
 */
class VisibilitySwitchListener(
    val owner: BabyBuddiesNavigationSheet,
    val kind: Int,
    val binding: DixaToolbarBinding,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        binding.statusText.text = owner.getString(
            if (checked) R.string.norrifen_app_family_profile_online else R.string.norrifen_app_family_profile_offline
        )
    }
}
