package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.registration

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.CountryCache
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.NotificationRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiSchedulers
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MomlifeRegistrationViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Returns null both when the countries can't be loaded and when no country has this ISO code.
     * The comparison is exact and case-sensitive.
     */
    suspend fun findCountryByIso(iso: String): AvailableCountryResponse? {
        return getAllCountries()?.find { it.iso == iso }
    }

    // Serves the cached countries if present, otherwise loads them from the backend
    private suspend fun getAllCountries() = loadingState.postValue(Event(true)).let {
        suspendCoroutine<List<AvailableCountryResponse>?> { continuation ->
            val countries = CountryCache.countries
            // An empty cache counts as not loaded and triggers a fetch. This method doesn't store
            // fetched results in CountryCache.
            if (countries.isNotEmpty()) {
                continuation.resume(countries)
            } else {
                val disposable = contentRepository.api.getAvailableCountries()
                    .subscribeOn(Schedulers.io())
                    .observeOn(UiSchedulers.mainThread())
                    .subscribe({ responses ->
                        continuation.resume(responses)
                    }, {
                        // A failed fetch resumes with null instead of throwing, so callers see it
                        // the same as no match.
                        continuation.resume(null)
                    })
                disposables.add(disposable)
            }
        }
    }
}
