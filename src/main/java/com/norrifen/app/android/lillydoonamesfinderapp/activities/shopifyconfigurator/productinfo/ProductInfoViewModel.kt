package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.productinfo

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ShopifySubDetailsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel that loads product information through the configurator repository.
 *
 * [productState] – exposes the current product, or null while nothing is loaded.
 */
class ProductInfoViewModel(
    private val shopifyConfiguratorRepository: ShopifySubDetailsRepository
) : BaseViewModel() {

    val productState: MutableStateFlow<Any?> =
        MutableStateFlow(null)

    /** Load product by ID. */
    fun loadProduct(id: String) {
        // Every call starts its own coroutine, so with overlapping calls the request that finishes
        // last sets the state. Work is cancelled when viewModelScope ends.
        viewModelScope.launch {
            productState.value = shopifyConfiguratorRepository.getProductInfo(id)
        }
    }
}
