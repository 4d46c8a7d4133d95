package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.registration

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.CountryCache
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.NotificationRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.belretec.messenger.support.ErrorMapper
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MomlifeRequest
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress
import okhttp3.MultipartBody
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
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ responses ->
                        continuation.resume(responses)
                    }, {
                        // A failed fetch resumes with null instead of throwing, so callers see it
                        // the same as no match.
                        continuation.resume(null)
                    })
                disposables.add(disposable)
            }
        }.also { loadingState.postValue(Event(false)) }
    }

    // Written: the form's state, as NewsletterFragment and its watchers name it.
    /** The sign-up request the form fills (ProfileFieldWatcher calls it form). */
    @JvmField
    val momlifeRequest = MomlifeRequest()
    @JvmField
    val form = momlifeRequest

    /** The paper newsletter's checkbox: the sign-up then asks for an address. */
    var isSubmitting = false

    /** The address the address step starts from (AddressEditFragment): the host's billing address. */
    var shippingAddress: ShippingAddress? = null

    /**
     * Sends the sign-up as the first commit's MomlifeObserver builds it (a form; pregnancy_week and
     * street_addition only when given; the address and its endpoint [withAddress]), then hands on the
     * success or the error's message.
     */
    fun register(withAddress: Boolean, onDone: () -> Unit, onError: (String) -> Unit) {
        val request = momlifeRequest
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("name", request.name)
            .addFormDataPart("email", request.email)
            .addFormDataPart("due_date", request.dueDate)
            .addFormDataPart("country_iso", request.countryIso)
        if (request.pregnancyWeek.isNotEmpty()) body.addFormDataPart("pregnancy_week", request.pregnancyWeek)
        if (withAddress) {
            body.addFormDataPart("firstname", request.firstname).addFormDataPart("lastname", request.lastname)
                .addFormDataPart("street", request.street).addFormDataPart("city", request.city).addFormDataPart("zip", request.zip)
            if (request.streetAdition.isNotEmpty()) body.addFormDataPart("street_addition", request.streetAdition)
        }
        loadingState.postValue(Event(true))
        val api = contentRepository.api
        disposables.add((if (withAddress) api.subscribeToMomslifeWithAddress(body.build()) else api.subscribeToMomslife(body.build()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingState.postValue(Event(false))
                onDone()
            }, {
                loadingState.postValue(Event(false))
                onError(ErrorMapper.fromThrowable(it).message)
            }))
    }
}
