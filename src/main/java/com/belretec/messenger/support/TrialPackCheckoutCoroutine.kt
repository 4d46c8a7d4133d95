/*
 * Sends the trial-pack checkout request built from a multipart body and the view model's current
 * country code, then reports the outcome through the view model. The body of a successful response
 * is posted to its error LiveData, while a failed response or any thrown error becomes a one-shot
 * toast event. Loading is switched off at the end.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import okhttp3.MultipartBody
import java.util.Locale

internal class TrialPackCheckoutCoroutine(
    private val viewModel: ConfiguratorShopifyTrialPackViewModel,
    private val builder: MultipartBody.Builder
) {
    suspend fun run() {
        try {
            val repository = viewModel.configuratorRepository
            val requestBody = builder.build()
            val countryCode = viewModel.countryCode.value as CountryCode
            val locale = Locale.ROOT
            // Lowercasing with Locale.ROOT keeps the code free of device-locale casing rules.
            val countryCodeString = countryCode.code.lowercase(locale)
            val response = repository.api.checkoutShopifyTrialPackConf(requestBody, countryCodeString)
            if (response.response.isSuccessful) {
                viewModel.error.setValue(response.body)
            } else {
                viewModel.toastEvents.c(OneShot(ErrorParser.parseError(response)))
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            viewModel.toastEvents.c(OneShot(TypedWrapper(throwable).value as ErrorMessage))
        } finally {
            // Runs on every path, whether success, error response or exception, so loading is
            // always cleared.
            viewModel.loadingEvents.c(OneShot(false))
        }
    }
}
