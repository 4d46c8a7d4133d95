package com.belretec.messenger.ofs

import com.belretec.messenger.support.Event
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts.VerifyCouponResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.trialpack.PayViewModel
import io.reactivex.rxjava3.functions.Consumer

// Written: the trial pack's coupon answer, missing from the tree (PayViewModel.applyCoupon
// hands it the code). A code the server answers without a promotion or a gift card is refused: its
// message (or the code) goes to couponMessage and couponResult is left alone.
class CouponResultHandler(private val viewModel: PayViewModel, private val code: String) : Consumer<VerifyCouponResponse> {
    override fun accept(response: VerifyCouponResponse) {
        viewModel.loadingState.value = Event(false)
        val data = response.data
        if (data?.giftCard != null || data?.promotion != null) {
            viewModel.couponResult.value = Event(response)
        } else {
            viewModel.couponMessage.value = Event(response.message ?: code)
        }
    }
}
