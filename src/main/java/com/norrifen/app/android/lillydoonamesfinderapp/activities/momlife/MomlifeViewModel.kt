package com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Written from its callers (MomlifeObserver, MomlifeResultHandler): the newsletter sign-up's
// events as one-shots. The sign-up request itself is sent by MomlifeObserver through
// `repository`; this loads the address the form starts from.
class MomlifeViewModel(
    val repository: NotificationRepository
) : BaseViewModel() {

    val loadingEvent = MutableLoadingState<OneShot>()
    val shippingAddressEvent = MutableLoadingState<OneShot>()
    val generalResponseEvent = MutableLoadingState<OneShot>()
    val errorEvent = MutableLoadingState<OneShot>()

    /** Loads the user's billing address; a failure only clears the loading flag. */
    fun loadShippingAddress() {
        loadingEvent.post(OneShot(true))
        disposables.add(
            repository.api.getBillingAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ address ->
                    loadingEvent.post(OneShot(false))
                    shippingAddressEvent.post(OneShot(address))
                }, {
                    loadingEvent.post(OneShot(false))
                })
        )
    }
}
