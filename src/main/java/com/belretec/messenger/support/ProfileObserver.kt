package com.belretec.messenger.support

import androidx.lifecycle.Observer

// Written from its callers (no counterpart case): the match profile's conversation observers. Case 0
// (a conversation created) opens the chat with it; cases 1-3 (the family's conversation found among
// the conversations, the sent or the received replies) take its id as the match the send button opens.
class ProfileObserver(val fragment: MatchProfileFragment, val case: Int) : Observer<Event<Int?>> {
    override fun onChanged(value: Event<Int?>) {
        val conversationId = value.getContentIfNotHandled() ?: return
        val viewModel = fragment.getProfileViewModel()
        if (case == 0) {
            (fragment.requireActivity() as BaseNavigationActivity).openBestChat(
                viewModel.userProfileId, fragment.profileImage, conversationId, fragment.profileName, viewModel.isBlocked
            )
        } else if (viewModel.matchId == null) {
            viewModel.matchId = conversationId
            fragment.updateBlockState(viewModel.isBlocked)
        }
    }
}
