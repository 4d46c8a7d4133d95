package com.belretec.messenger.ofs

import androidx.fragment.app.Fragment
import com.belretec.messenger.support.ProfileHolderFragment

// Written (not in the first commit): the profile that the matches screen's navigateToProfile opens is the
// account tab's screen, ProfileHolderFragment.
object ProfileFragment {
    @Suppress("UNUSED_PARAMETER")
    fun newInstance(from: String, tab: String, fromMatches: Boolean): Fragment = ProfileHolderFragment()
}
