package com.belretec.messenger.support

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigSizesView
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes.EditSizeDataShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// Written (not in the first commit): the pieces of the subscription's size screen (EditSizesFragment)
// that are in no file.

/**
 * EditSizesFragment's views: the root, the loading spinner (bodyView, as ConfiguratorObserverLambda
 * names it), the sizes (sizesView, as EditSizesLambda names it), cancel, save and the toolbar.
 */
class EditSizesBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val bodyView: NorrifenProgress,
    @JvmField val sizesView: ConfigSizesView,
    @JvmField val cancelButton: Button,
    @JvmField val saveButton: Button,
    @JvmField val toolbar: LilToolbar,
)

/** The save (ClickHandler 2): a coroutine body around the file's submitShopifySizes. */
class SubmitShopifySizesContinuation(val viewModel: EditSizeDataShopifyViewModel, val completion: Continuation<*>?) :
    SuspendJob({ viewModel.submitShopifySizes() })

/**
 * The quantity picker of one size (EditSizesFragment.showSizePicker): confirming hands the size, its
 * type and the packs to the view model's quota (submitSizeQuotaBlock), in the view model's scope, as
 * the sheet closes at once.
 */
class EditSizeDataShopifyFragment : ProductQuantityPickerFragment() {
    val viewModel: EditSizeDataShopifyViewModel by activityViewModels()

    override fun updateQuantityLimit() {
        viewModel
    }

    override fun onProductConfirmed(productId: Int, productType: ShopifyMainProductType, size: Int) {
        viewModel.viewModelScope.launch(block = submitSizeQuotaBlock(productId, productType, size))
    }
}
