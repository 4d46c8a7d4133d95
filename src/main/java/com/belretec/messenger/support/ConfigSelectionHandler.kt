/*
 * Handles one of two selection events from ConfigAdditionalItemsView, chosen by kind: 0 treats the
 * argument as a category name, and any other value treats it as a product item passed on to the
 * view's click callback.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigAdditionalItemsView
import com.belretec.messenger.support.SelectableTextAdapter as CategoryAdapter
import com.belretec.messenger.support.AdditionalItemsAdapter as ProductAdapter
import com.belretec.messenger.support.ProductsScrollTop as ViewAction

class ConfigSelectionHandler(val view: ConfigAdditionalItemsView, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val selectedItem = p1 as String
                val itemsView = view
                // Picking the category that is already selected does nothing.
                if (selectedItem != itemsView.selectedCategory) {
                    itemsView.selectedCategory = selectedItem
                    val adapter = itemsView.binding.rvCategories.adapter as CategoryAdapter
                    val currentList = adapter.currentList
                    // Marks only the matching key as selected: keys A, B, C with B picked become
                    // (A,false), (B,true), (C,false).
                    val list = currentList.map { entry -> KeyValuePair((entry as KeyValuePair<*, *>).key, entry.key == selectedItem) }
                    adapter.submitList(list)
                    (itemsView.binding.rvProducts.adapter as ProductAdapter).submitList(
                        itemsView.getFilteredList(),
                        ViewAction(12, itemsView)
                    )
                }
            }
            else -> {
                // If no onItemClicked callback is set, the click is dropped.
                val item = p1 as AdditionalProductItem
                view.onItemClicked?.invoke(item)
            }
        }
    }
}
