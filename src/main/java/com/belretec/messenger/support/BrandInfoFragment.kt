/*
 * Shows a brand picker whose two clickable views switch between the PREMIUM and GREEN collections,
 * each backed by a WebViewSubInfoFragment child kept under the brand's type as its tag.
 * onCreateView checks the inflated layout and fills binding, which onViewCreated and selectBrand
 * need, so neither may run before it. selectBrand drops every other child, then shows the stored
 * child for the brand or creates one.
 */
package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.SubscriptionMainProductCollectionType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.SubscriptionProductType

class BrandInfoFragment: HiltFragment() {


    lateinit var binding: BindingHolder

    /**
     * For UNKNOWN both views are hidden and no selection changes; otherwise the footer view is
     * selected only for PREMIUM and the content view only for GREEN.
     */
    fun selectBrand(brand: SubscriptionMainProductCollectionType) {

        if (brand == SubscriptionMainProductCollectionType.UNKNOWN) {
            binding.footerView.visibility = View.GONE
            binding.contentView.visibility = View.GONE
        } else {
            binding.footerView.isSelected = brand == SubscriptionMainProductCollectionType.PREMIUM
            binding.contentView.isSelected = brand == SubscriptionMainProductCollectionType.GREEN
        }

        // Each child whose tag differs from brand.type is removed in its own commit, so switching
        // from PREMIUM to GREEN removes the PREMIUM child and it is rebuilt if chosen again.
        childFragmentManager
            .fragments.asReversed()
            .filter { it.tag != brand.type }
            .forEach { fragment ->
                childFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
            }
        //Lets check if we need to create or we already saved it from before...

        childFragmentManager.findFragmentByTag(brand.type)?.also { fragment ->
            childFragmentManager
                .beginTransaction()
                .show(fragment)
                .commit()
        } ?: run {

            // Reached when no child has brand.type as its tag; the new child is added to
            // containerView under that tag so a later call for the same brand finds and shows it.
            val transaction = childFragmentManager
                .beginTransaction()
            val container = binding.containerView.id

            // API 33 and up read PRODUCT_TYPE through BundleExtras, older releases through the
            // deprecated getSerializable; a missing or wrongly typed value falls back to DIAPERS,
            // and the child receives its type string.
            val productType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let { BundleExtras.getProductType(it) }
            } else {
                @Suppress("DEPRECATION") arguments?.getSerializable("PRODUCT_TYPE") as? SubscriptionProductType
            } ?: SubscriptionProductType.DIAPERS
            val bundle = Bundle()
            // Only GREEN passes its own type; PREMIUM and UNKNOWN both pass PREMIUM's type, so an
            // UNKNOWN child is tagged with UNKNOWN's type but gets PREMIUM's type as SUB_BRAND.
            bundle.putString(
                "SUB_BRAND",
                if (brand == SubscriptionMainProductCollectionType.GREEN) {
                    brand.type
                } else {
                    SubscriptionMainProductCollectionType.PREMIUM.type
                }
            )
            bundle.putString("PRODUCT_TYPE", productType.type)

            val fragment = WebViewSubInfoFragment()
            fragment.arguments = bundle
            transaction.add(container, fragment, brand.type)

            transaction.commit()
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root = inflater.inflate(R.layout.brand_info_fragment, container, false)

        // Every required view must be present; the id last tried names the missing one
        var missingId = R.id.barrier_buttons
        // The barrier, close button and guideline are only checked for presence; just the frame
        // and both buttons go into binding.
        if (ViewLookup.findChild<Barrier>(root, R.id.barrier_buttons) != null) {
            missingId = R.id.brand_info_frame
            val frame = ViewLookup.findChild<FrameLayout>(root, R.id.brand_info_frame)
            if (frame != null) {
                missingId = R.id.btn_green
                val greenButton = ViewLookup.findChild<Button>(root, R.id.btn_green)
                if (greenButton != null) {
                    missingId = R.id.btn_regular
                    val regularButton = ViewLookup.findChild<Button>(root, R.id.btn_regular)
                    if (regularButton != null) {
                        missingId = R.id.closeBtn
                        if (ViewLookup.findChild<ImageView>(root, R.id.closeBtn) != null) {
                            missingId = R.id.horizontal_divider
                            if (ViewLookup.findChild<Guideline>(root, R.id.horizontal_divider) != null) {
                                val layout = root as LinearLayout
                                binding = BindingHolder(layout, frame, greenButton, regularButton, 6)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, e.g. missingId is R.id.btn_green when the frame
        // exists but the green button does not.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The starting brand comes from SUB_BRAND, through BundleExtras on API 33 and up; without
        // arguments or a matching value it defaults to PREMIUM.
        val brand = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { BundleExtras.getSubBrand(it) }
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("SUB_BRAND") as? SubscriptionMainProductCollectionType
        } ?: SubscriptionMainProductCollectionType.PREMIUM

        selectBrand(brand)
        binding.footerView.setOnClickListener {
            selectBrand(SubscriptionMainProductCollectionType.PREMIUM)
        }
        binding.contentView.setOnClickListener {
            selectBrand(SubscriptionMainProductCollectionType.GREEN)
        }
    }
}
