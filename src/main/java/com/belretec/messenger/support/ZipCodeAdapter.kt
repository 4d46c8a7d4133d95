package com.belretec.messenger.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.ZipCode

// Written (missing from the tree): the store finder's list of the zip codes found for the typed
// text; a tapped row hands its zip code to clickListener (ClickDispatcher5 case 6).
class ZipCodeAdapter(val clickListener: (ZipCode) -> Unit) :
    ListAdapterBase<ZipCode, ZipCodeAdapter.ZipCodeHolder>(ArticleModuleDiffCallback.INSTANCE as androidx.recyclerview.widget.DiffUtil.ItemCallback<ZipCode>) {

    class ZipCodeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val zip: TextView = view.findViewById(R.id.tv_zip)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ZipCodeHolder(inflateView(parent, R.layout.list_item_store_finder_zip, parent, false))

    override fun onBindViewHolder(holder: ZipCodeHolder, position: Int) {
        val zipCode = getItem(position)
        holder.zip.text = zipCode.zip_code
        holder.itemView.setOnClickListener { clickListener(zipCode) }
    }
}
