package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject.NewSubscriptionObject
import kotlin.coroutines.cancellation.CancellationException

// The subscription-details screen's loads, launched by ShopifySubDetailsViewModel (written from
// its calls and states; the shop's subscription and address endpoints of ShopifyConfiguratorService).

/** On creation: the details are shown for the user's country (DE when the profile has none). */
suspend fun ShopifySubDetailsViewModel.startSubscriptionDetails() {
    getUserProfile()?.country_code?.let { countryCode = it }
    countryEvents.emit(countryCode)
}

/**
 * Loads subscription [id] and its shipping address. The details are published once both have
 * answered (an address that fails to load leaves the details without one); a failed subscription
 * load is reported in `errors`. Loading ends either way.
 */
suspend fun ShopifySubDetailsViewModel.loadSubscriptionDetails(id: String) {
    selectedId = id
    isLoading.value = true
    try {
        val response = shopifyConfiguratorRepository.api.getShopifySub(id)
        val subscription = response.body()
        if (!response.isSuccessful || subscription == null) {
            errors.postValue(ErrorMapper.getErrorMessage(response).message)
            subscriptionEvents.emit(false)
            return
        }
        subscriptionDetails.value = NewSubscriptionObject(subscription)
        val addressId = subscription.address_id
        if (addressId != null) {
            val address = runCatching { shopifyConfiguratorRepository.api.getAddress(addressId) }.getOrNull()
            if (address != null && address.isSuccessful) {
                ShopifySubDetailsViewModel.applyShippingAddress(this, address.body())
            }
        }
        isLoaded = true
        addressEvents.emit(subscriptionDetails.value?.shippingAddress)
        subscriptionDetails.value?.let { sharedEvents.postValue(it) }
        subscriptionEvents.emit(true)
    } catch (error: Throwable) {
        if (error is CancellationException) throw error
        errors.postValue(ErrorMapper.fromThrowable(error).message)
        subscriptionEvents.emit(false)
    } finally {
        isLoading.value = false
        loadingState.postValue(Event(false))
    }
}

/** Loads the shown subscription again; nothing is loaded before one was chosen. */
suspend fun ShopifySubDetailsViewModel.refreshSubscriptionDetails() {
    if (selectedId != "-1") loadSubscriptionDetails(selectedId)
}

/** Loads the address [addressId] into the shown details (a failed load leaves them as they are). */
suspend fun ShopifySubDetailsViewModel.loadShippingAddress(addressId: String) {
    val address = runCatching { shopifyConfiguratorRepository.api.getAddress(addressId) }.getOrNull()
    if (address != null && address.isSuccessful) {
        ShopifySubDetailsViewModel.applyShippingAddress(this, address.body())
    }
}

/**
 * Posts the new delivery date (form `next_charge_at`, yyyy-MM-dd); a refusal is shown in `errors`. A
 * change reloads the list ([shared]'s subscriptionsUpdated) and the details.
 */
suspend fun ShopifySubDetailsViewModel.updateDeliveryDate(date: java.util.Calendar, shared: SubscriptionsSharedViewModel) {
    val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(date.time)
    val form = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("next_charge_at", day).build()
    try {
        val response = shopifyConfiguratorRepository.api.updateDelivery(selectedId, form)
        if (!response.isSuccessful) {
            errors.postValue(ErrorMapper.getErrorMessage(response).message)
            return
        }
    } catch (error: Throwable) {
        errors.postValue(ErrorMapper.fromThrowable(error).message)
        return
    }
    shared.subscriptionsUpdated.value = OneShot(true)
    loadSubscriptionDetails(selectedId)
}

/** The tracking of subscription [id]'s delivery, where the shop has one (404 otherwise: none shown). */
suspend fun ShopifySubDetailsViewModel.loadTrackingSummary(id: String) {
    runCatching { TrackingSummaryLambda(this, id)() }.getOrNull()
        ?.takeIf { it.isSuccessful }?.body()?.let { trackSubDetails(it) }
}
