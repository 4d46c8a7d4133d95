/*
 * Suspends, passing each view-model event to a ConfigFlowHandler bound to this fragment.
 */
package com.belretec.messenger.support

suspend inline fun ShopifyEditAdditionalProductsFragment.runConfigFlow() {
    this.viewModel.events.collect(ConfigFlowHandler(this, 0))
}
