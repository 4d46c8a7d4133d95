/*
 * Renders a design picker with two sections, standard and green, plus a subtitle and a price line
 * for each section. Both design adapters are created in init and only receive new lists in bind.
 * bind also re-attaches the two price click handlers, rebuilds the texts, and shows each header
 * and list only when that section has designs. A null selection, or one with no designs at all,
 * hides the root and leaves the old content in place.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.belretec.messenger.support.DesignItemSelectionHandler
import com.belretec.messenger.support.DesignPriceClickHandler
import com.belretec.messenger.support.DesignSelection
import com.belretec.messenger.support.FragmentBinding
import com.belretec.messenger.support.HelperUtils
import com.belretec.messenger.support.ShopifyDesignAdapter
import com.belretec.messenger.support.formatCurrencyPrice
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode

class ConfigDesignItemListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * This must stay above the init block, because Kotlin runs initializers in declaration order
     * and init reads it to attach the adapters.
     */
    private val binding: FragmentBinding =
        FragmentBinding.inflate(LayoutInflater.from(context), this)

    var onInfoClicked: ((Any?, Any?) -> Unit)? =
        null

    var onItemClicked: ((Any?) -> Unit)? =
        null

    var currencyCode: CurrencyCode = CountryCode.DE.currencyCode

    fun bind(designSelection: DesignSelection?, currencyCode: CurrencyCode) {
        this.currencyCode = currencyCode

        with(binding) {
            // The handlers are rebuilt on every bind so they carry the current selection. The last
            // argument is 0 for the standard price and 1 for the green price.
            tvDiapersPrice.setOnClickListener(DesignPriceClickHandler(this@ConfigDesignItemListView, designSelection, 0))
            tvDiapersGreenPrice.setOnClickListener(DesignPriceClickHandler(this@ConfigDesignItemListView, designSelection, 1))
            root.isVisible =
                designSelection != null && (designSelection.standardDesigns.isNotEmpty() == true || designSelection.greenDesigns.isNotEmpty() == true)
            if (designSelection != null) {
                (rvDiaperDesign.adapter as? ShopifyDesignAdapter)?.submitList(designSelection.standardDesigns)
                (rvGreenDiaperDesign.adapter as? ShopifyDesignAdapter)?.submitList(designSelection.greenDesigns)

                // The label is built from the main product type and size. It is reused below to
                // find where the bold part starts.
                val typeText = HelperUtils.buildTypeLabel(
                    designSelection.mainProductType,
                    context,
                    null,
                    designSelection.mainProductSize
                )
                // Example: a quantity of 30 and the label "Size 3" fill the subtitle, and the span
                // then runs from the first position of "Size 3" to the end.
                // SPAN_INCLUSIVE_INCLUSIVE also bolds text later inserted at either edge.
                tvDiapersCount.text = SpannableStringBuilder(
                    context.getString(
                        R.string.norrifen_app_subscription_configurator_design_subtitle,
                        designSelection.totalProductQuantity.toString(),
                        typeText
                    )
                ).apply {
                    // bold from the product type label to the end of the text
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexOf(typeText.toString()),
                        length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                // Both price lines use the same template, filled with the total price and the
                // per-piece price in the currency passed to this bind.
                tvDiapersPrice.text = context.getString(
                    R.string.norrifen_app_subscription_configurator_design_price,
                    designSelection.standardDesignPrice?.formatCurrencyPrice(currencyCode),
                    designSelection.standardDesignPricePerPiece?.formatCurrencyPrice(currencyCode)
                )
                tvDiapersGreenPrice.text = context.getString(
                    R.string.norrifen_app_subscription_configurator_design_price,
                    designSelection.greenDesignPrice?.formatCurrencyPrice(currencyCode),
                    designSelection.greenDesignPricePerPiece?.formatCurrencyPrice(currencyCode)
                )

                // Each section's header and list depend only on that section's own list, so one
                // section can show while the other is hidden.
                headerGreen.isVisible = designSelection.greenDesigns.isNotEmpty()
                header.isVisible = designSelection.standardDesigns.isNotEmpty()
                rvGreenDiaperDesign.isVisible =
                    designSelection.greenDesigns.isNotEmpty()
                rvDiaperDesign.isVisible =
                    designSelection.standardDesigns.isNotEmpty()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        with(binding) {
            // Each adapter gets a handler tagged 0 for standard designs or 1 for green designs.
            // Because they are set here, bind never has to create them.
            rvDiaperDesign.adapter = ShopifyDesignAdapter(DesignItemSelectionHandler(this@ConfigDesignItemListView, 0))
            rvGreenDiaperDesign.adapter = ShopifyDesignAdapter(DesignItemSelectionHandler(this@ConfigDesignItemListView, 1))
        }
    }
}
