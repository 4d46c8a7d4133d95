package com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MomlifeResultHandler
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Written from its callers (MomlifeObserver, MomlifeResultHandler): the newsletter sign-up's
// events as one-shots. MomlifeActivity loads through it the address the sign-up's address step starts
// from; the sign-up itself is sent by the form's MomlifeRegistrationViewModel (MomlifeObserver, out,
// sends the other version's).
class MomlifeViewModel(
    val repository: NotificationRepository
) : BaseViewModel() {

    @JvmField val loadingEvent = MutableLoadingState<OneShot>()
    @JvmField val shippingAddressEvent = MutableLoadingState<OneShot>()
    @JvmField val generalResponseEvent = MutableLoadingState<OneShot>()
    @JvmField val errorEvent = MutableLoadingState<OneShot>()

    /** Loads the user's billing address (MomlifeResultHandler 0); a failure only clears the loading flag (1). */
    fun loadShippingAddress() {
        loadingEvent.updateValue(OneShot(true))
        disposables.add(
            repository.api.getBillingAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ MomlifeResultHandler(this, 0).invoke(it) }, { MomlifeResultHandler(this, 1).invoke(it) })
        )
    }
}
