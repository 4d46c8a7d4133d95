/*
 * Collects the subscription details view model's isLoading flow and passes each value to a
 * DeliveryUiUpdater that holds the screen binding and the fragment.
 */
package com.belretec.messenger.support

class ShopifySubDetailsCollector(private val binding: ConfigScreenBinding, private val fragment: SubscriptionDetailsFragment) {

    suspend fun collect() {
        val model = fragment.viewModel
        model.isLoading.collect(DeliveryUiUpdater(binding, fragment, 1))
    }
}
