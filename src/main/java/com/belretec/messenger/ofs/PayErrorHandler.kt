package com.belretec.messenger.ofs

import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.Event
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.trialpack.PayViewModel
import io.reactivex.rxjava3.functions.Consumer

// Written: a view model's error handler, missing from the tree; the number picks the
// handler (22: PayViewModel's coupon check, whose error message goes to couponMessage).
class PayErrorHandler(private val owner: Any, private val id: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (id) {
            22 -> (owner as PayViewModel).apply {
                loadingState.value = Event(false)
                couponMessage.value = Event(ErrorMapper.fromThrowable(error).message)
            }
        }
    }
}
