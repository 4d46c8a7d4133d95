/*
 * Fetches product information for productId through the configurator service and returns the
 * untyped result.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.productinfo.ProductInfoViewModel

suspend fun ProductInfoViewModel.loadProduct(productId: String): Any? {
    return configuratorRepository.service.getProductInformation(productId)
}
