package com.belretec.messenger.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.Retailer
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.RetailerStore
import com.squareup.picasso.Picasso
import java.io.Serializable

// Written for OfflineStoresFragment (a retailer's stores, as a sheet over the store finder), under the
// names its file gives them (import aliases there): its argument (BundleHelper), the store rows
// (MultiTypeListAdapter's store case, the tree's class being a switch of many unrelated lists) and a tapped
// store (MultiLambda case 22, ListAdder(22) in the fragment); and the store finder's opening of a tapped
// retailer.

/** The sheet's "retailer" argument (BundleCompat's typed lookup, API 33's form). */
object OfflineStoresArguments {
    fun getSerializable(bundle: Bundle): Serializable? = BundleCompat.getSerializable(bundle, "retailer", Retailer::class.java)
}

/** A retailer's stores: its logo and name on each row, with the store's street and town; a tap hands the store on. */
class RetailerStoresAdapter(val retailer: Retailer, val onStore: (RetailerStore) -> Unit) :
    ListAdapter<RetailerStore, RetailerStoresAdapter.Holder>(object : DiffUtil.ItemCallback<RetailerStore>() {
        override fun areItemsTheSame(oldItem: RetailerStore, newItem: RetailerStore) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: RetailerStore, newItem: RetailerStore) = oldItem == newItem
    }) {

    class Holder(val card: MaterialCardView) : RecyclerView.ViewHolder(card) {
        val logo: ImageView = card.findViewById(R.id.iv_logo)
        val title: TextView = card.findViewById(R.id.tv_name)
        val street: TextView = card.findViewById(R.id.tv_street)
        val town: TextView = card.findViewById(R.id.tv_town)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_store_finder_store, parent, false) as MaterialCardView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val store = getItem(position)
        if (!retailer.logo_url.isNullOrEmpty()) Picasso.get().load(retailer.logo_url).into(holder.logo)
        holder.title.text = retailer.name
        holder.street.text = store.street
        holder.town.text = "${store.zip} ${store.city}"
        holder.card.setOnClickListener { onStore(store) }
    }
}

/** MultiLambda 22: a tapped store is logged and opens in a maps app (its maps link, else its address). */
class OfflineStoreClick(@Suppress("UNUSED_PARAMETER") kind: Int, val fragment: OfflineStoresFragment) : (RetailerStore) -> Unit {
    override fun invoke(store: RetailerStore) {
        EventTracker.trackEvent("storefinder_offline_did_tap_store", "EVENT_TOKEN",
            linkedMapOf("user_id" to getUserProfile()?.id.toString(), "identifier" to (store.id ?: "")))
        val mapsUrl = store.maps_url ?: "http://maps.google.com/maps?q=" + Uri.encode("${store.street}, ${store.zip} ${store.city}", " ,")
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mapsUrl)))
    }
}

/** A retailer tapped in the store finder: its stores in the offline stores sheet, else its web shop. */
fun StoreFinderFragment.openRetailer(retailer: Retailer) {
    if (!retailer.stores.isNullOrEmpty()) {
        OfflineStoresFragment().apply { arguments = bundleOf("retailer" to retailer) }
            .show(childFragmentManager, OfflineStoresFragment::class.java.name)
    } else if (!retailer.url.isNullOrEmpty()) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(retailer.url)))
    }
}
