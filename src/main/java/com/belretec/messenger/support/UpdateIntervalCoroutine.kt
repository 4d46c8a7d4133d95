/*
 * Sends a subscription's new delivery interval as a multipart form, adding next_charge_at
 * reformatted to yyyy-MM-dd when the subscription has one. A successful response emits on
 * updateEvents; an unsuccessful one or a thrown error is posted on errorEvent as a OneShot.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.interval.EditIntervalShopifyViewModel
import okhttp3.MultipartBody

suspend fun EditIntervalShopifyViewModel.updateInterval(pu: IntervalSelection) {
    val errorShot = this.errorEvent
    val loadingShot = this.loading
    val partialBuild = BindingFactory.newMultipartBuilder(loadingShot, OneShot(true), null, 1, null).setType(
        MultipartBody.FORM)
    this.subscription?.next_charge_at?.let {
        partialBuild.addFormDataPart("next_charge_at", DateFormatter.format(
            DateFormatter.parse(it),
            false,
            "yyyy-MM-dd",
            1
        ))
    }
    partialBuild.addFormDataPart("interval", pu.option.interval.toString())

    try {
        val ju = repository.api.updateDelivery(this.subscription?.id ?: "", partialBuild.build())
        when {
            ju.raw.isSuccessful -> {
                this.updateEvents.emit(Unit)
                loadingShot.c(OneShot(false))
            }
            else -> {
                val errorBuilder = ErrorMapper.parseError(ju)
                errorShot.c(OneShot(errorBuilder))
            }
        }
    } catch (e: Throwable) {
        errorShot.c(OneShot(TypedWrapper(e).value as ErrorMessage))
    }
    // Runs after success, an error response or a caught throwable alike, so loading is left false
    // in each of those paths.
    loadingShot.c(OneShot(false))
}
