/*
 * Passes a size option and id to the fragment's size view model, cast to its edit-size-data type,
 * as a variant quantity.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes.EditSizeDataShopifyViewModel

internal suspend fun editSizeData(fragment: ShopifySizeSelectorFragment, option: SizeOption, id: Int) {
    (fragment.sizeViewModel.value as EditSizeDataShopifyViewModel).setVariantQuantity(option, id)
}
