package com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.vm

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.PickCountryResultHandler
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Written from its callers (PickCountryCallback, PickCountryResultHandler): loads the countries
// the shop delivers to and posts them, with the loading flag, as one-shot events.
class PickCountryViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    @JvmField
    val loading = MutableLoadingState<OneShot>()
    @JvmField
    val countries = MutableLoadingState<OneShot>()

    fun loadCountries() {
        loading.post(OneShot(true))
        disposables.add(
            contentRepository.api.getAvailableCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ PickCountryResultHandler(this, 0).invoke(it) }, { PickCountryResultHandler(this, 1).invoke(it) })
        )
    }

    companion object {
        /** The countries whose ISO code the filter names; a null or empty filter keeps all. */
        @JvmStatic
        fun applyFilter(
            countries: List<AvailableCountryResponse>,
            filter: List<String>?
        ): List<AvailableCountryResponse> =
            if (filter.isNullOrEmpty()) countries
            else countries.filter { country -> filter.any { it.equals(country.iso, ignoreCase = true) } }
    }
}
