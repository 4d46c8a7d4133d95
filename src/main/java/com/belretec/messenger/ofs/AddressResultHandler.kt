package com.belretec.messenger.ofs

import com.belretec.messenger.support.Event
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.trialpack.EnterAddressViewModel
import io.reactivex.rxjava3.functions.Consumer

// Written: a view model's success handler, missing from the tree; the number picks the
// handler (29: EnterAddressViewModel's billing address, which fills addressState).
class AddressResultHandler(private val owner: Any, private val id: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (id) {
            29 -> (owner as EnterAddressViewModel).apply {
                loadingState.value = Event(false)
                addressState.value = value as ShippingAddress
            }
        }
    }
}
