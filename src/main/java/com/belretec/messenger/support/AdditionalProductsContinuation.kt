/*
 * Collects the view model's combined products into this fragment through an
 * AdditionalProductsCollector.
 */
package com.belretec.messenger.support

suspend fun ShopifyEditAdditionalProductsFragment.collectAdditionalProducts() {
    viewModel.combinedProducts.collect(AdditionalProductsCollector(this, 1))
}
