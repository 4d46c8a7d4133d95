/*
 * Loads a configuration from the content repository's API on an IO thread and hands the outcome to
 * the main thread. Success goes into productLiveData and failure puts the error message into
 * messageLiveData. loadingState is switched on before the request and off again on either outcome,
 * so observers see a start and an end for every call.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.configurator.vm

import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.ofs.BaseViewModel
import com.belretec.messenger.ofs.ContentRepository
import com.belretec.messenger.ofs.Event
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProductInfoResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfiguratorViewModel(val contentRepository: ContentRepository) : BaseViewModel() {

    val productLiveData = MutableLiveData<Event<ProductInfoResponse>>()
    val messageLiveData = MutableLiveData<Event<String>>()
    val loadingLiveData = MutableLiveData<Event<Boolean>>()

    init {
        disposables.add(contentRepository.getProductInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { }))
    }

    /**
     * With subConfId 7 the API is asked for country and id together; with null only countryIso is
     * sent.
     */
    fun loadSubConf(countryIso: String, subConfId: Int?
    ) {
        loadingState.value = Event(true)
        // Falls back to the country-only configuration when no id is given
        var single = if (subConfId != null) contentRepository.api.getSubConf(countryIso, subConfId.toInt()) else null
        if (single == null){
            single = contentRepository.api.getSubConf(countryIso)
        }
        // The subscription is added to disposables, so that collection owns it rather than the
        // caller.
        disposables.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                loadingState.value = Event(false)
                productLiveData.value = Event(it)
            },
            {
                loadingState.value = Event(false)
                // A throwable without a message is still published, as an empty string, so the
                // screen always receives a failure event.
                messageLiveData.value = Event(it.message ?: "")
            }))
    }
}
