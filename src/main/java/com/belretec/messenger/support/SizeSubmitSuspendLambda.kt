package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import kotlinx.coroutines.CoroutineScope

// Coroutine body that passes a size quota change on to the fragment's view model
internal fun EditSizeDataShopifyFragment.submitSizeQuotaBlock(
    productId: Int,
    productType: ShopifyMainProductType,
    quantity: Int,
): suspend CoroutineScope.() -> Unit = {
    viewModel.updateSizeQuota(productId, productType, quantity)
}
