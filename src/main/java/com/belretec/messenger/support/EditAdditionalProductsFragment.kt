/*
 * Bottom product picker that takes its currency from the activity-scoped Shopify edit view model
 * and writes selection changes back into that view model's product state. Each change builds new
 * cart lines with the same captions, copying only the matching item.
 */
package com.belretec.messenger.support

import androidx.fragment.app.activityViewModels

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts.EditAdditionalProductsShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode
import com.belretec.messenger.support.CartLines as ProductsState

class EditAdditionalProductsFragment : BottomProductPickerFragment() {

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this product
     * state.
     */
    val viewModel: EditAdditionalProductsShopifyViewModel by activityViewModels()
    
    override val currencyCode: CurrencyCode get() {
        return viewModel.country.currencyCode
    }
    
    override fun onSelectionChanged(product: AdditionalProductItem, quantity: Int, isSelected: Boolean) {
        val model = viewModel
        if (product != null) {
            val productsState = model.productsState
            val current = productsState.value as ProductsState?
            val newValue = if (current != null) {
                val items = (productsState.value as ProductsState?)?.items ?: emptyList()
                // Only the entry matching the changed product is replaced
                ProductsState(current.captions, items.map { item ->
                    if (product.id == item.id) {
                        // The first flag is false for quantity 0 and true for 1 or more; the
                        // second flag is the inverse of isSelected.
                        AdditionalProductItem.copyWith(item, quantity > 0, !isSelected, quantity)
                    } else {
                        item
                    }
                })
            } else {
                // With no current state nothing is rebuilt and the state stays null.
                null
            }
            productsState.value = newValue
        }
    }

}
