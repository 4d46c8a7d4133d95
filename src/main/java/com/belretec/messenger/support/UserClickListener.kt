package com.belretec.messenger.support

import android.view.View

// Written from its caller (no counterpart case): the match profile's send button opens the chat
// with the family (BaseNavigationActivity.openBestChat) for its match.
class UserClickListener(val fragment: MatchProfileFragment, val userId: Int, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.getProfileViewModel()
        (fragment.requireActivity() as BaseNavigationActivity).openBestChat(
            userId, fragment.profileImage, viewModel.matchId, fragment.profileName, viewModel.isBlocked
        )
    }
}
