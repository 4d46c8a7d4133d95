/*
 * Feeds the selection screen per-size counts and quantity edits from an activity-scoped view
 * model, so fragments of the same activity share one selection state.
 */
package com.belretec.messenger.support

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes.EditSizeDataShopifyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopifySizeSelectorFragment : SelectionFragment() {

    private val sizeViewModel: EditSizeDataShopifyViewModel by activityViewModels()

    override fun getItemSelectedCount(design: DesignSelectionItem): Int {
        return sizeViewModel.getSelectedCount(
            design.size,
            design.shopifyMainProductType
        )
    }

    override fun onItemQuantityChanged(quantity: Int, item: DesignSelectionItem) {
        lifecycleScope.launch {
            // The edit runs on the IO dispatcher inside the lifecycle scope. It is cancelled if
            // the fragment's lifecycle ends first.
            withContext(Dispatchers.IO) {
                sizeViewModel.editSizeDataShopify(item.size, item.shopifyMainProductType, quantity)
            }
        }
    }
}
