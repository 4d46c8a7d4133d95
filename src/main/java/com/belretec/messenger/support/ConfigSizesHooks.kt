package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType

// Written (not in the first commit): what ConfigSizesView (the diaper and pants sizes of a
// subscription) names and no file holds. Its picked size is a SizeSelectionItem and its sizes a
// SizeSelection (SizePickerAdapter hands the views' callbacks a SizeSelectionItem), so SizeOptions
// and SizeOptions.Size are those under another version's names.

/** The finder ConfigSizesView checks its views with: the child of this view with [id], or null. */
fun <T : View> View.findViewInChildren(id: Int): T? = findViewById(id)

/** ConfigSizesView's views: its root and the diaper and pants size lists (ExpandedItemBinding's type 21). */
class SizeSelectionBinding(val rootView: View, val closeButton: RecyclerView, val scrollView: RecyclerView, val bindingType: Int)

/**
 * One row a size: its product and size, and the packs chosen of it; a tap hands the size to
 * [sizeSelectionListener].
 */
class ConfiguratorShopifySizeSelectionAdapter(val sizeSelectionListener: (SizeSelectionItem?) -> Unit) :
    ListAdapter<SizeSelectionItem, ConfiguratorShopifySizeSelectionAdapter.Row>(Diff) {

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.list_item_size_shopconfig, parent, false) as TextView)

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = getItem(position)
        val context = holder.text.context
        val product = context.getString(if (item.mainProductType == ShopifyMainProductType.PANTS) R.string.pants else R.string.diapers)
        holder.text.text = if (item.isSelected) context.getString(R.string.shopconfig_size_chosen, product, item.productSize, item.selectedQuantity)
        else context.getString(R.string.shopconfig_size, product, item.productSize)
        holder.text.isSelected = item.isSelected
        holder.text.isEnabled = item.isEnabled
        holder.text.setOnClickListener { sizeSelectionListener(item) }
    }

    private object Diff : DiffUtil.ItemCallback<SizeSelectionItem>() {
        override fun areItemsTheSame(old: SizeSelectionItem, new: SizeSelectionItem) =
            old.productSize == new.productSize && old.mainProductType == new.mainProductType
        override fun areContentsTheSame(old: SizeSelectionItem, new: SizeSelectionItem) = old == new
    }
}
