/*
 * Shows a category row and a product list for extra cart items, and filters the products by the
 * chosen category. bind stores the items and the currency, creates each list's adapter once, then
 * submits the categories with the shared "all" label in front plus the filtered products.
 * getFilteredList reads the additionalItems and selectedCategory fields, so both must be current
 * before it runs, and a null items object hides the whole view.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.belretec.messenger.support.CartLines as AdditionalItems
import com.belretec.messenger.support.categories
import com.belretec.messenger.support.AdditionalItemsAdapter
import com.belretec.messenger.support.AdditionalProductItem
import com.belretec.messenger.support.ConfigAdditionalItemsViews
import com.belretec.messenger.support.ConfigSelectionHandler
import com.belretec.messenger.support.KeyValuePair
import com.belretec.messenger.support.SelectableTextAdapter
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode

class ConfigAdditionalItemsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    var onItemClicked: ((AdditionalProductItem) -> Unit)? = null
    var additionalItems: AdditionalItems? = null
    var currencyCode: CurrencyCode = CountryCode.DE.currencyCode

    val allCategories: String = context.getString(R.string.all)
    /**
     * Starts on the "all" label, so every item is shown until another category is selected.
     */
    var selectedCategory = allCategories
    val binding: ConfigAdditionalItemsViews =
        ConfigAdditionalItemsViews.inflate(LayoutInflater.from(context), this)

    /**
     * bind reads this only when the product adapter is first created, so set it before the first
     * bind.
     */
    var itemRemoveBottomMargin: Boolean = false
        set(value) {
            field = value
            if (value)
                // densityDpi / 160 turns dp into pixels. At 480 dpi, 15 dp becomes 45 px and 100
                // dp becomes 300 px. Setting the flag to false leaves any earlier padding in
                // place.
                binding.rvProducts.setPadding(
                    (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 15).toInt(),
                    0,
                    (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 15).toInt(),
                    (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 100).toInt()
                )
        }

    fun bind(additionalItems: AdditionalItems?, currencyCode: CurrencyCode) {
        this.additionalItems = additionalItems
        this.currencyCode = currencyCode
        with(binding) {
            // With null items the view is hidden, and both lists keep what they last showed.
            root.isVisible = additionalItems != null
            with(rvCategories) {
                // Adapters are built once, and later binds only submit new lists. The product
                // adapter therefore keeps the currency code and margin flag from the first call.
                if (adapter == null) {
                    adapter = SelectableTextAdapter(ConfigSelectionHandler(this@ConfigAdditionalItemsView, 0))
                }
            }
            with(rvProducts) {
                if (adapter == null) {
                    adapter = AdditionalItemsAdapter(
                        ConfigSelectionHandler(this@ConfigAdditionalItemsView, 1),
                        currencyCode,
                        itemRemoveBottomMargin
                    )
                }
            }
            if (additionalItems != null) {
                (binding.rvCategories.adapter as? SelectableTextAdapter)?.submitList(
                    additionalItems.categories.toMutableList().apply { add(0,allCategories) }.map { category ->
                        KeyValuePair(category, category == selectedCategory)
                    }
                )
                (binding.rvProducts.adapter as? AdditionalItemsAdapter)?.submitList(
                    getFilteredList()
                )
            }
        }
    }

    fun getFilteredList(): List<AdditionalProductItem>? {
        val list = if (selectedCategory == allCategories) {
            additionalItems?.items
        } else {
            // Only items whose caption equals the selected category exactly are kept.
            additionalItems?.items?.filter {
                it.caption == selectedCategory
            }
        }
        return list
    }

}
