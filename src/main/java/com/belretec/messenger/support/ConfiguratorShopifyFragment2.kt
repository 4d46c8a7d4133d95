/*
 * A bottom product picker that shares the activity-scoped configurator view model and reads its
 * currency from the selected country. A selection change rewrites the matching additional product
 * in cartLines, then recalculates prices.
 */
package com.belretec.messenger.support

import androidx.fragment.app.activityViewModels
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode

class ConfiguratorShopifyFragment2 : BottomProductPickerFragment() {
    val viewModel: ConfiguratorShopifyViewModel by activityViewModels()

    override val currencyCode: CurrencyCode get() =
        viewModel.selectedCountry.value.currencyCode

    override fun onSelectionChanged(
        product: AdditionalProductItem?,
        quantity: Int,
        increase: Boolean,
    ) {
        product?.let {
            // A null cartLines value stays null, and a null product skips both the update and
            // recalculation.
            viewModel.cartLines.value =
                viewModel.cartLines.value?.let {
                    it.copy(
                        additionalProducts =
                        it.additionalProducts.orEmpty().map { p ->
                            if (product.id == p.id) {
                                // A quantity of zero or less marks the product as not added, and
                                // loading is set whenever the change was not an increase.
                                p.copy(added = quantity > 0, loading = !increase, quantity = quantity)
                            } else {
                                p
                            }
                        },
                    )
                }
            viewModel.recalculatePrices()
        }
    }
}
