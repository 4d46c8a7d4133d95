/*
 * Connects a product quantity picker to a ConfiguratorShopifyViewModel: confirmed product picks
 * are passed to the view model, which is created on first access rather than together with the
 * fragment.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class ConfiguratorShopifyFragment :
    ProductQuantityPickerFragment() {
    /**
     * The store, creation extras and factory come from three ActivityViewModelProvider instances,
     * told apart only by the numbers 0, 1 and 2, each cast to the function type that
     * createViewModelLazy expects.
     */
    private val viewModel: ConfiguratorShopifyViewModel by createViewModelLazy(
        ConfiguratorShopifyViewModel::
        class,
        ActivityViewModelProvider(this, 0) as () -> ViewModelStore,
        ActivityViewModelProvider(this, 1) as () -> CreationExtras,
        ActivityViewModelProvider(this, 2) as () -> ViewModelProvider.Factory
    )

    override fun updateQuantityLimit() {
        // Only touches the lazy view model so that it gets created.
        viewModel
    }

    override fun onProductConfirmed(
        index: Int,
        selectedProductType: ShopifyMainProductType,
        quantity: Int
    ) {
        viewModel.onProductSelected(index, selectedProductType, quantity)
    }

}
