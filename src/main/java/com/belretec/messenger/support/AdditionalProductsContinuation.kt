package com.belretec.messenger.support

/**
 * Suspends while collecting; every emission goes to AdditionalProductsCollector.
 */
suspend fun EditAdditionalProductsFragment2.collectAdditionalProducts() {
    viewModel.combinedProducts.collect(AdditionalProductsCollector(this, 1))
}
