package com.belretec.messenger.ofs

import com.belretec.messenger.support.Event
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.trialpack.EnterAddressViewModel
import io.reactivex.rxjava3.functions.Consumer

// Written: a view model's error handler, missing from the tree; the number picks the
// handler (24: EnterAddressViewModel's billing address; the form then stays empty).
class AddressErrorHandler(private val owner: Any, private val id: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (id) {
            24 -> (owner as EnterAddressViewModel).loadingState.value = Event(false)
        }
    }
}
