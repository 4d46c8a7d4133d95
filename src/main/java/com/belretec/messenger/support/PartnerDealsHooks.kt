package com.belretec.messenger.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal
import kotlinx.coroutines.flow.FlowCollector

// Written (missing from the tree): what PartnerDealsFragment hands its toolbar, its deals flow and its
// loading state, under the names the fragment gives them.

/** The toolbar's back arrow: a back press of the host (DispatchClickListener case 5). */
fun PartnerDealsFragment.finishParent(view: View) {
    requireActivity().onBackPressed()
}

/** The progress spins while the deals load (the view model's loading state). */
fun PartnerDealsFragment.onPurchase(loading: Event<Boolean>) {
    binding.progress.setSpinning(loading.peekContent())
}

/**
 * Collects the view model's deals for the list (PartnerDealsCollector(27, fragment)): each list the
 * server answered goes to the list's adapter; null (nothing loaded yet, or a failed load) leaves it.
 */
class PartnerDealsCollector(val kind: Int, private val fragment: PartnerDealsFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is List<*>) {
            @Suppress("UNCHECKED_CAST")
            ((fragment.binding.rvPartners as RecyclerView).adapter as PartnerDealAdapter).submitList(value as List<PartnerDeal>)
        }
    }
}
