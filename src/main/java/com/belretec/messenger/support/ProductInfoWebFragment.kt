/*
 * Shows a bottom sheet whose layout must contain a close button and a container, both checked
 * before the binding is built. The close button dismisses the sheet. In onViewCreated it adds a
 * SheetFragment into the view given by binding.scrollView, passing this sheet's SKU_ID argument
 * along. Looking the fragment up by its class-name tag keeps it from being added twice.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.belretec.messenger.support.ProductInfoSheetBinding as FeedbackCommentBinding

class ProductInfoWebFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: FeedbackCommentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.product_info_web_fragment, container, false)
        // Tracks the id of the first required child that could not be found
        var missingId = R.id.closeBtn
        // Each found view moves missingId on to the next id, so a failure reports the first absent
        // child.
        val closeBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.closeBtn)
        if (closeBtn != null) {
            missingId = R.id.container_additional_products_info
            val containerAdditionalProductsInfo = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container_additional_products_info)
            if (containerAdditionalProductsInfo != null) {
                val root = view as LinearLayout
                binding = FeedbackCommentBinding(root, closeBtn, containerAdditionalProductsInfo)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Close button
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Add new fragment to container, unless a restored sheet (a rotation) got its own back
        val fragmentManager = childFragmentManager
        // The tag is the class name also given to add below, so a restored child is kept instead
        // of stacked under a second copy.
        if (fragmentManager.findFragmentByTag(SheetFragment::class.java.name) != null) return
        val transaction = fragmentManager.beginTransaction()

        transaction.add(
            binding.scrollView.id,
            SheetFragment().apply {
                arguments = Bundle().apply {
                    // Falls back to an empty string when this sheet has no arguments or lacks
                    // SKU_ID.
                    putString("SKU_ID", this@ProductInfoWebFragment.arguments?.getString("SKU_ID", "").orEmpty())
                }
            },
            SheetFragment::class.java.name
        )

        transaction.commit()

    }
}
