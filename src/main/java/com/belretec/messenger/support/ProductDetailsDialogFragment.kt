/*
 * Dialog fragment that shows one product. Its view model belongs to the parent fragment, so both
 * see the same product state. When shown, the sheet opens fully expanded. The product id comes
 * from the SELECTED_PRODUCT_ID argument, the two buttons pass on to the view model, and product
 * info collection starts in the lifecycle scope once the view exists.
 */
package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belretec.messenger.support.BottomSheetDialog
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.productinfo.ProductInfoViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentProductDetailsBinding
import kotlinx.coroutines.launch

class ProductDetailsDialogFragment : HiltBaseFragment() {

    lateinit var binding: FragmentProductDetailsBinding

    /**
     * requireParentFragment throws if there is no parent fragment, so this must be added as a
     * child fragment. The lookup is lazy and first runs in onViewCreated.
     */
    private val viewModel by viewModels<ProductInfoViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast needs the superclass to build a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                BottomSheetBehavior.from(bottomSheet).apply {
                    // With skipCollapsed set, the sheet opens at full height, and a swipe down
                    // hides it instead of stopping at the collapsed height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val productId = arguments?.getString("SELECTED_PRODUCT_ID")

        // If the argument is missing, nothing is loaded, but the buttons and the collection below
        // are still set up.
        productId?.let {
            viewModel.loadProduct(productId)
        }

        binding.btnGreen.setOnClickListener {
            viewModel.onCart()
        }

        binding.btnRegular.setOnClickListener {
            viewModel.onTermClick()
        }

        // This scope follows the fragment's lifecycle, not its view's, so the collection is only
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            collectProductInfo(this@ProductDetailsDialogFragment)
        }

    }

}
