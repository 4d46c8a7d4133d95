/*
 * Submits a multipart checkout request built by the caller and routes the outcome into the view
 * model. The request goes through the repository's API with the selected country code in lower
 * case. A successful HTTP response stores its body through selectedInterval, an unsuccessful one
 * posts a parsed error event, and a thrown failure is printed and posted as an error event. Once a
 * result or a failure is in hand, isSubmitting is set back to false on every path.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okhttp3.MultipartBody

class ShopifyCheckoutCoroutine(
    private val viewModel: ConfiguratorShopifyViewModel,
    private val builder: MultipartBody.Builder,
    completion: Continuation<*>?
) : SuspendLambda(
    2, completion
), SuspendFunction2<CoroutineScope, Continuation<*>?, Any?> {
    var label = 0

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return ShopifyCheckoutCoroutine(viewModel, builder, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>?): Any? {
        return (create(p2, p1) as ShopifyCheckoutCoroutine).invokeSuspend(Unit) }

    override fun invokeSuspend(o: Any?): Any? {
    var result = o
        val currentLabel = label
        var failure: Throwable? = null
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A resume after the suspended call: a failure result is caught here and handled the
            // same way as a thrown exception.
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            try {
                val repository = viewModel.shopifyConfiguratorRepository
                val body = builder.build()
                val code = (viewModel.selectedCountry.k() as CountryCode).code
                // Set before the call so that a suspended request resumes in the branch above.
                label = 1
                // Example: code "DE" is sent as "de"; Locale.ROOT keeps the result independent of
                // the device language.
                val countryCode = code.lowercase(Locale.ROOT)
                result = repository.api.checkoutShopifySubConf(body, countryCode, this)
                if (result === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure == null) {
            try {
                // A failed cast here is also routed to the failure handling below.
                val response = result as ApiResponse<*>
                if (response.raw.isSuccessful) {
                    viewModel.selectedInterval.l(response.body)
                } else {
                    viewModel.errorEvents.c(Event(ApiErrorParser.parse(response)))
                }
            } catch (e2: Throwable) {
                failure = e2
            }
        }
        if (failure != null) {
            // If reporting the failure throws, isSubmitting is still reset before that exception
            // propagates.
            try {
                failure.printStackTrace()
                viewModel.errorEvents.c(Event(TypedWrapper(failure).value as ApiError))
            } catch (e: Throwable) {
                viewModel.isSubmitting.c(Event(false))
                throw e
            }
        }
        viewModel.isSubmitting.c(Event(false))
        return Unit
    }

}
