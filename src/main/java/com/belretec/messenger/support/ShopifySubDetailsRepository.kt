package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ProductDetails
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyCheckoutResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrialPackSizeItem
import okhttp3.MultipartBody
import java.util.Locale

// Written (issue 5): the shop's repository, missing from the tree. ServiceFactory builds it with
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

    private fun userCountry(): String = (getUserProfile()?.country_code ?: CountryCode.DE.code).lowercase(Locale.ROOT)

    companion object {
        private val holder = MarkReadMapper<ShopifyConfiguratorService, ShopifySubDetailsRepository> { ShopifySubDetailsRepository(it) }

        fun getInstance(service: ShopifyConfiguratorService): ShopifySubDetailsRepository = holder.getInstance(service)
    }
}
