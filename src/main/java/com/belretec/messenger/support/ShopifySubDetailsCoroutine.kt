/*
 * Collects the subscription-details view model's billingAddress flow, passing each value to a
 * DeliveryUiUpdater that holds the binding and fragment.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.shopifySubDetailsCoroutine(fragment: SubscriptionDetailsFragment, binding: ConfigScreenBinding) {
    val viewModel: ShopifySubDetailsViewModel = fragment.getViewModel()
    viewModel.billingAddress.collect(DeliveryUiUpdater(binding, fragment, 2))
}
