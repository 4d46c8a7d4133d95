/*
 * Holds an address form in plain mutable fields and sends it in update() as a multipart form,
 * either to the subscription's shipping-address call or to the billing-address call, depending on
 * isShippingProm. The form is built from the fields at the moment update() runs, so the screen
 * must set every field first. loadingEvent goes true before the request and false on both
 * outcomes. Success posts the answer on savedEvent, and failure posts a message on errorEvent.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changeadress

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralMessageDataResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody

// Written from its callers (SubscriptionFragment, the address screen; ChangeAddressObserver): the
// address form's fields and events. The screen loads the address itself; update() saves it, as
// the subscription's shipping address when opened from a subscription, else as the billing
// address.
class ChangeAddressViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    var firstName = ""
    var lastName = ""
    var street = ""
    var city = ""
    var zip = ""
    var company = ""
    var countryId: String? = null
    var countryIso: String? = null
    var shopIdentifier: String? = null
    /**
     * Read only on the shipping path, as the subscription whose address is changed.
     */
    var subId = ""
    var shippingMethod = ""
    var isShippingProm = false

    val loadingEvent = MutableLoadingState<Event<Boolean>>()
    val errorEvent = MutableLoadingState<Event<String?>>()
    val formEvent = MutableLoadingState<Event<ShippingAddress>>()
    val shippingEvent = MutableLoadingState<Event<GeneralMessageDataResponse>>()
    val savedEvent = MutableLoadingState<Event<Any>>()

    // Observed by the screen; set by the screens around it, not here.
    val countryEvent = MutableLoadingState<Event<AvailableCountryResponse>>()
    val stateEvent = MutableLoadingState<Event<Boolean>>()
    val labelEvent = MutableLoadingState<Event<String>>()

    fun update() {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("firstname", firstName)
            .addFormDataPart("lastname", lastName)
            .addFormDataPart("street", street)
            .addFormDataPart("zip", zip)
            .addFormDataPart("city", city)
            .addFormDataPart("company", company)
        // A null countryId or a null or empty shopIdentifier leaves its part out of the form
        // entirely.
        countryId?.let { form.addFormDataPart("country_id", it) }
        shopIdentifier?.takeIf { it.isNotEmpty() }?.let { form.addFormDataPart("shop_identifier", it) }
        // shipping_method is sent only on the shipping path, and it is sent there even when empty.
        if (isShippingProm) form.addFormDataPart("shipping_method", shippingMethod)
        val body = form.build()
        // Posted before the request is subscribed, on the thread that called update().
        loadingEvent.post(Event(true))
        val api = contentRepository.api
        // The shipping path fails with the response message when data is null, so it reaches the
        // error branch instead of savedEvent.
        val saved = if (isShippingProm) {
            // A subscription's answer without address data is not a saved address.
            api.changeShippingAddress(subId, body).map { response ->
                response.data ?: throw IllegalStateException(response.message)
            }
        } else {
            // Widened to Any so that both branches give one stream type for savedEvent.
            api.postBillingAddress(body).map { it as Any }
        }
        disposables.add(
            saved.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    loadingEvent.post(Event(false))
                    savedEvent.post(Event(result))
                }, { error ->
                    loadingEvent.post(Event(false))
                    // When the mapped message is empty, the throwable's own message is used, which
                    // may be null; errorEvent therefore carries String?.
                    errorEvent.post(Event(ErrorMapper.fromThrowable(error).message.ifEmpty { error.message }))
                })
        )
    }
}
