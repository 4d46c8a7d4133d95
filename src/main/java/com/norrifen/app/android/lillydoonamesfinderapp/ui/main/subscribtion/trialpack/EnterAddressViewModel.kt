/*
 * Fetches the billing address once, when the view model is created, but only for a non-guest
 * profile. It raises loadingState first, runs the request on the IO scheduler and delivers the
 * outcome on the Android main thread to a result handler and an error handler. The observer is
 * kept in disposables.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.trialpack

import com.belretec.messenger.ofs.AddressErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.ofs.AddressResultHandler
import com.belretec.messenger.support.getUserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import com.belretec.messenger.support.Event

class EnterAddressViewModel(contentRepository: NotificationRepository) : BaseViewModel() {

    // Holds the loaded address; starts out as null
    val addressState = MutableStateFlow<ShippingAddress?>(null)

    /**
     * A null profile, or an is_guest of true or null, skips the request entirely, so loadingState
     * is not raised and addressState stays null.
     */
    init {
        // Only fetch the address if the user is a registered member
        if (getUserProfile()?.is_guest == false) {
            // Loading is signalled before the request is built so the screen reacts before any
            // network work starts.
            loadingState.setValue(Event(true))
            val request = contentRepository.api.getBillingAddress()
                .subscribeOn(Schedulers.io())
            val observed = request.observeOn(AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver(
                AddressResultHandler(this, 29),
                AddressErrorHandler(this, 24)
            )
            observed.subscribe(observer)
            // Adding the observer to disposables keeps the subscription owned by this view model
            // instead of leaving it untracked.
            disposables.add(observer)
        }
    }
}
