package com.belretec.messenger.support

import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.friendreferral.FriendReferralPriceResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.referral.FriendReferralMainViewModel

// Written: what FriendReferralMainFragment calls and the tree lacks.

/**
 * The friend-referral/price call's answer (kind 0: the price, the bonus a referral gives) or failure
 * (any other kind); both end the loading flag, as the NPS referral sheet's NpsReferralPriceHandler does.
 */
class ReferralPriceCallback(private val viewModel: FriendReferralMainViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        viewModel.loading.updateValue(OneShot(false))
        if (kind == 0) viewModel.referralBonusAmount.value = (value as FriendReferralPriceResponse).data?.price
        return Unit
    }
}

/** The screen's coroutine: shows the bonus amount (tv_bonus_amount, the binding's titleBar) as it arrives. */
class FriendReferralCoroutine(private val fragment: FriendReferralMainFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) {
    suspend fun invoke() {
        fragment.viewModel.referralBonusAmount.collect { amount ->
            if (fragment.view != null) (fragment.binding.titleBar as TextView).text = amount ?: ""
        }
    }
}

/** The toolbar's right action (kind 0): closes the referral screen's host. */
class ToolbarClickAction(private val fragment: FriendReferralMainFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
