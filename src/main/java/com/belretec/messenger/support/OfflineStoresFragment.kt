/*
 * Bottom sheet that lists a retailer's stores. onCreateView inflates the layout, checks that the
 * close button, the store list and the title exist, and keeps a binding around the list and the
 * root. onViewCreated reads the Retailer from the arguments and hands its stores to a
 * RetailerStoresAdapter attached to the list. Without a Retailer argument the list gets no adapter
 * and stays empty.
 */
package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.Retailer
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.BottomSheetBase as HiltDialogFragmentBase2
import com.belretec.messenger.support.OfflineStoreClick as ListAdder
import com.belretec.messenger.support.OfflineStoresArguments as BundleHelper
import com.belretec.messenger.support.RetailerStoresAdapter as MultiTypeListAdapter

class OfflineStoresFragment : HiltDialogFragmentBase2() {

    lateinit var binding: MultiLayoutBinding
    val tracker: ContentWallTracker = ContentWallTracker(2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_store_finder_offline_stores, container, false)
        // closeBtn and tv_title are only checked for presence and are not stored in the binding.
        val close = ViewBindings.findChildViewById<View>(root, R.id.closeBtn)
        if (close == null) {
            val resName = root.getResources().getResourceName(R.id.closeBtn)
            throw NullPointerException("Missing required view with ID: "
                + resName)
        }

        val listStores = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_stores)
        if (listStores == null) {
            val resName = root.getResources().getResourceName(R.id.rv_stores)
            throw NullPointerException("Missing required view with ID: "
                + resName)
        }

        val tvTitle = ViewBindings.findChildViewById<View>(root, R.id.tv_title)
        if (tvTitle == null) {
            val resName = root.getResources().getResourceName(R.id.tv_title)
            throw NullPointerException("Missing required view with ID: "
                + resName)
        }

        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val cl = root as ConstraintLayout
        binding = MultiLayoutBinding(7, listStores, cl)
        return cl
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var retailer: Retailer? = null
        val args = getArguments()
        // The untyped Bundle.getSerializable is deprecated from Android 13 (TIRAMISU), so newer
        // devices read the argument through the helper. Older devices read the "retailer" key and
        // keep the value only if it is a Retailer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            retailer = if (args != null) BundleHelper.getSerializable(args) as Retailer? else null
        } else {
            val obj = args?.getSerializable("retailer")
            retailer = if (obj is Retailer) obj else null
        }
        if (retailer != null) {
            val currentBinding = binding
            val adapter = MultiTypeListAdapter(retailer, ListAdder(22, this))
            val rv = adapter
            adapter.submitList(retailer.stores)

            (currentBinding.contentView as RecyclerView).setAdapter(rv)
        }
    }
}
