package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ProductDetails

// Written (issue 5): the shop's repository, missing from the tree. ServiceFactory builds it with
// ShopifySubDetailsRepository.Companion.getInstance(ShopifyConfiguratorService); view models also
// name it ShopifyConfiguratorRepository and reach the service as `service` or `api`.
class ShopifySubDetailsRepository(val service: ShopifyConfiguratorService) {

    val api: ShopifyConfiguratorService get() = service

    /** The product's details, or null when the server has none for the id. */
    suspend fun getProductInfo(productId: String): ProductDetails? = service.getProductInformation(productId).body()

    companion object {
        private val holder = MarkReadMapper<ShopifyConfiguratorService, ShopifySubDetailsRepository> { ShopifySubDetailsRepository(it) }

        fun getInstance(service: ShopifyConfiguratorService): ShopifySubDetailsRepository = holder.getInstance(service)
    }
}
