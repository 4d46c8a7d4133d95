package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.furtherfilter

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Written for FurtherFilterFragment (not in the first commit; ServiceFactory creates it with the
// content repository). The fragment calls loadCountries when its country cache is empty and
// observes children (the countries to choose from) and error (its error screen).
class FurtherFilterViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {
    val children = MutableLoadingState<ArrayList<CountryResponse>>()
    val error = MutableLoadingState<Event<Throwable>>()

    fun loadCountries() {
        loadingState.updateValue(Event(true))
        disposables.add(
            contentRepository.api.getCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingState.updateValue(Event(false))
                    children.updateValue(it)
                }, {
                    loadingState.updateValue(Event(false))
                    error.updateValue(Event(it))
                })
        )
    }
}
