package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.referral

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.NotificationRepository

class FriendReferralMainViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Starts null, so observers must handle the state before any code is set.
     */
    val referralCode = MutableStates.create<String?>(null)

}
