/*
 * Inflates a size-selection layout into this ConstraintLayout, requires six child views to be
 * present, and shows diaper and pant sizes in two RecyclerViews. Each list gets its own
 * ConfiguratorShopifySizeSelectionAdapter, whose listener forwards picks to onDiaperSizePicked or
 * onPantSizePicked. The binding is built during property initialization, before init runs, so init
 * can attach adapters to both lists. Callers then push data through submitSizes, which splits one
 * SizeOptions value between the two lists.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.ConfiguratorShopifySizeSelectionAdapter
import com.belretec.messenger.support.SizeSelectionBinding as ExpandedItemBinding
import com.belretec.messenger.support.SizeSelection as SizeOptions
import com.belretec.messenger.support.SizeSelectionItem
import com.belretec.messenger.support.findViewInChildren
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode

class ConfigSizesView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * missingId is set just before each lookup, so the throw names the view that failed: if both
     * icons and the diaper list exist but the pant list does not, it reports rv_pant_sizes. Only
     * the two RecyclerViews are kept in the binding; the icons and labels are checked but not
     * stored.
     */
    private val binding: ExpandedItemBinding = LayoutInflater
        .from(context)
        .inflate(R.layout.list_item_shopify_config_size_selection, this)
        .let {
            // Every child view of the layout is required; the first missing one is reported.
            var missingId = R.id.icon_diapers
            if (it.findViewInChildren<ImageView>(R.id.icon_diapers) != null) {
                missingId = R.id.icon_pants
                if (it.findViewInChildren<ImageView>(R.id.icon_pants) != null) {
                    missingId = R.id.rv_diaper_sizes
                    val diaperSizesList: RecyclerView? = it.findViewInChildren(R.id.rv_diaper_sizes)
                    if (diaperSizesList != null) {
                        missingId = R.id.rv_pant_sizes
                        val pantSizesList: RecyclerView? = it.findViewInChildren(R.id.rv_pant_sizes)
                        if (pantSizesList != null) {
                            missingId = R.id.tv_diapers
                            if (it.findViewInChildren<TextView>(R.id.tv_diapers) != null) {
                                missingId = R.id.tv_pants
                                if (it.findViewInChildren<TextView>(R.id.tv_pants) != null) {
                                    return@let ExpandedItemBinding(
                                        rootView = it,
                                        closeButton = diaperSizesList,
                                        scrollView = pantSizesList,
                                        21
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Thrown during construction, so this view cannot be built from a layout that lacks
            // any of the six views.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

    var country: CountryCode = CountryCode.DE

    /**
     * The listeners read these properties when a pick happens, so they can be set after
     * construction; while a property is null, picks from that list are dropped.
     */
    var onDiaperSizePicked: ((SizeSelectionItem?) -> Unit)? = null
    var onPantSizePicked: ((SizeSelectionItem?) -> Unit)? = null

    init {
        // With no item animator, list updates show no item animations.
        binding.closeButton.itemAnimator = null
        binding.closeButton.adapter = ConfiguratorShopifySizeSelectionAdapter(
            sizeSelectionListener = {
                onDiaperSizePicked?.invoke(it)
            }
        )

        binding.scrollView.itemAnimator = null
        binding.scrollView.adapter = ConfiguratorShopifySizeSelectionAdapter(
            sizeSelectionListener = {
                onPantSizePicked?.invoke(it)
            }
        )
    }

    /**
     * The casts hold because init assigned these adapters. A null sizesData passes null to both
     * adapters.
     */
    fun submitSizes(sizesData: SizeOptions?) {
        (binding.closeButton.adapter as ConfiguratorShopifySizeSelectionAdapter).submitList(sizesData?.diapers)
        (binding.scrollView.adapter as ConfiguratorShopifySizeSelectionAdapter).submitList(sizesData?.pants)
    }
}
