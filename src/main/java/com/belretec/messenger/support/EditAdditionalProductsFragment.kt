package com.belretec.messenger.support

import androidx.fragment.app.activityViewModels

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts.EditAdditionalProductsShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode

class EditAdditionalProductsFragment : BottomProductPickerFragment() {

    /**
     * Scoped to the activity, so this state is shared with the activity's other fragments.
     */
    val viewModel: EditAdditionalProductsShopifyViewModel by activityViewModels()
    
    override fun getCurrencyCode(): CurrencyCode {
        return viewModel.country.currencyCode
    }
    
    /**
     * A null product changes nothing. If no state exists yet, the state is set to null.
     */
    override fun onSelectionChanged(product: AdditionalProductItem?, quantity: Int, isSelected: Boolean) {
        val model = viewModel
        if (product != null) {
            val productsState = model.productsState
            val current = productsState.getValue() as ProductsState?
            val newValue = if (current != null) {
                val items = (productsState.getValue() as ProductsState?)?.additionalProducts ?: emptyList()
                // Only the entry matching the changed product is replaced
                ProductsState(current.products, items.map { item ->
                    if (product.id == item.id) {
                        // The entry counts as selected only for a quantity above zero. The inverse
                        // of isSelected is passed on with the new quantity.
                        AdditionalProductItem.withSelection(item, quantity > 0, !isSelected, quantity)
                    } else {
                        item
                    }
                })
            } else {
                null
            }
            productsState.setValue(newValue)
        }
    }

}
