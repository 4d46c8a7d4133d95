/*
 * Each update call pushes the subscription's editable flag into the view model's isEditable flow
 * and maps a null flag to false, so collectors only ever receive true or false.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject

/**
 * Responsible for updating [ShopifySubDetailsViewModel]'s state flow [ShopifySubDetailsViewModel.isEditable]
 */
class EditableStateUpdater(
    private val viewModel: ShopifySubDetailsViewModel,
    private val subscription: ShopifySubscriptionObject,
) {
    suspend fun update() {
        viewModel.isEditable.emit(subscription.is_editable() ?: false)
    }
}
