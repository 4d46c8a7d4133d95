/*
 * Loads the billing address once, as soon as the view model is created, and publishes it through
 * addressState. isLoading is switched on before the request and off in both callbacks. A failure
 * forwards the error message through errorEvent.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.checkout.payment.steps

import com.belretec.messenger.ofs.ContentRepository
import com.belretec.messenger.ofs.Event
import com.belretec.messenger.ofs.ViewModelBase
import com.belretec.messenger.ofs.c9
import com.belretec.messenger.ofs.gt
import com.belretec.messenger.ofs.nc4
import com.belretec.messenger.ofs.ue0
import com.belretec.messenger.ofs.xk4

class AddressViewModel(
    contentRepository : ContentRepository
) : ViewModelBase() {

    /**
     * This stays null until the request succeeds, and it stays null after a failure.
     */
    val addressState = gt.r0<Any?>(null)

    init {
        isLoading.value = Event(true)
        // subscribe on the io scheduler, observe on the main thread
        val single = xk4(contentRepository.api.getBillingAddress().c(nc4.a_4), c9.a())
        val observer = ue0<Any?>({
                addressState.value = it
                isLoading.value = Event(false)
            },{
                isLoading.value = Event(false)
                errorEvent.value = Event(it.message)
            })
        single.a(observer)
        disposables.b(observer)
    }

}
