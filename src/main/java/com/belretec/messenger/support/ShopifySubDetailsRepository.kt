package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ProductDetails
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyCheckoutResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyConfiguratorData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrialPackSizeItem
import kotlinx.coroutines.CancellationException
import okhttp3.MultipartBody
import retrofit2.Response
import java.util.Locale

// Written: the shop's repository, missing from the tree. ServiceFactory builds it with
// ShopifySubDetailsRepository.Companion.getInstance(ShopifyConfiguratorService); view models also
// name it ShopifyConfiguratorRepository and reach the service as `service` or `api`.
class ShopifySubDetailsRepository(val service: ShopifyConfiguratorService) {

    val api: ShopifyConfiguratorService get() = service

    /** The product's details, or null when the server has none for the id. */
    suspend fun getProductInfo(productId: String): ProductDetails? = service.getProductInformation(productId).body()

    /** The trial packs offered in the user's country (DE without one), or null when the shop has none. */
    suspend fun getTrialPackSizes(): List<TrialPackSizeItem>? = service.getShopifyTrialPackConf(userCountry()).body()

    /** Checks the chosen trial pack (the form's product and variant) out in the user's country. */
    suspend fun addTrialPackToCart(form: MultipartBody.Builder): ShopifyCheckoutResponse? =
        service.checkoutShopifyTrialPackConf(form.build(), userCountry()).body()

    /** The shop configurator's products, sizes and intervals in the country (an ISO code). */
    suspend fun getShopifyConfiguratorData(countryCode: String): ResultBase<ShopifyConfiguratorData> =
        result { service.getShopifySubConf(countryCode.lowercase(Locale.ROOT)) }

    /** Checks the configurator's cart (the multipart form) out in the user's country: the shop's checkout URL. */
    suspend fun checkout(form: MultipartBody): ResultBase<ShopifyCheckoutResponse> =
        result { service.checkoutShopifySubConf(form, userCountry()) }

    /** Success with the body of a 2xx answer; otherwise (an error answer, no body, a thrown failure) the error. */
    private inline fun <T : Any> result(call: () -> Response<T>): ResultBase<T> = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) Success(body) else FailureResult(ErrorMapper.getErrorMessage(response))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        FailureResult(ErrorMapper.fromThrowable(e))
    }

    private fun userCountry(): String = (getUserProfile()?.country_code ?: CountryCode.DE.code).lowercase(Locale.ROOT)

    companion object {
        private val holder = MarkReadMapper<ShopifyConfiguratorService, ShopifySubDetailsRepository> { ShopifySubDetailsRepository(it) }

        fun getInstance(service: ShopifyConfiguratorService): ShopifySubDetailsRepository = holder.getInstance(service)
    }
}
