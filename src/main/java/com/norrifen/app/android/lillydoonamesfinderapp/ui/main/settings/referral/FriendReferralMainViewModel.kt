package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.referral

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.PreferenceStore
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen

class FriendReferralMainViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Starts null, so observers must handle the state before any code is set.
     */
    val referralCode = MutableStates.create<String?>(null)

    // What FriendReferralMainFragment and its listeners read: the price call's one-shot
    // loading flag and the bonus a referral gives (friend-referral/price, ReferralPriceCallback).
    val loading = MutableLoadingState<OneShot>()
    @JvmField val referralBonusAmount = MutableStates.create<String?>(null)

    /** Whether the screen's NPS survey was not shown yet (the flag IS_<SCREEN>_NPS_SHOWN, as the name finder keeps its own). */
    fun canShowNpsSurvey(screen: RatingScreen): Boolean =
        PreferenceStore.getPref(false, "IS_${screen.name}_NPS_SHOWN") != true
}
