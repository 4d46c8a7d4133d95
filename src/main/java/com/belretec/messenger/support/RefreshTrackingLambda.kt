/*
 * Invoking it reloads all conversations through the given FrontPageViewModel.
 */
package com.belretec.messenger.support

class RefreshTrackingLambda(
    private val frontPageViewModelNav: FrontPageViewModel,
) {

    suspend operator fun invoke() {
        frontPageViewModelNav.loadAllConversations()
    }
}
