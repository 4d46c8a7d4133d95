/*
 * Shows partner deals in a two-column grid. onCreateView inflates the layout, checks each required
 * view in order and builds the binding, throwing on the first missing one. onViewCreated wires the
 * toolbar's back action and the adapter, and marks loading. It then starts the fetch in the view
 * model's scope and collects the deals in the view's lifecycle scope. Changes to loadingState go
 * to onPurchase.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.partnerdeals.PartnerDealsViewModel
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.PartnerDealsBinding as TpInfoBinding

import kotlinx.coroutines.launch

class PartnerDealsFragment : InjectedBaseFragment() {

    /**
     * Assigned in onCreateView, and onViewCreated depends on that having succeeded.
     */
    lateinit var binding: TpInfoBinding

    val tracker = ContentWallTracker(2)

    internal val viewModel: PartnerDealsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_partner_deals, container, false)

        // Looks up every required view; the id of the first missing one is reported
        var missingId = R.id.progress
        val progress = ViewBindings.findChildViewById<View>(view, R.id.progress) as NorrifenProgress?
        if (progress != null) {
            missingId = R.id.rv_partners
            val rvPartners = ViewBindings.findChildViewById<View>(view, R.id.rv_partners) as RecyclerView?
            if (rvPartners != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as LilToolbar?
                if (toolbar != null) {
                    missingId = R.id.tv_description
                    // The description and title views must exist but are not kept in the binding.
                    if (ViewBindings.findChildViewById<View>(view, R.id.tv_description) as TextView? != null) {
                        missingId = R.id.tv_title
                        if (ViewBindings.findChildViewById<View>(view, R.id.tv_title) as TextView? != null) {
                            // The layout's root must be a LinearLayout, or this cast throws.
                            binding = TpInfoBinding(view as LinearLayout, progress, rvPartners, toolbar, 19)
                            return binding.rootView as LinearLayout
                        }
                    }
                }
            }
        }
        // missingId names the lookup that failed, reported as its full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.toolbar as LilToolbar).setLeftClickListener(this::finishParent)

        (binding.rvPartners as RecyclerView).layoutManager = GridLayoutManager(requireContext(), 2)
        (binding.rvPartners as RecyclerView).adapter = PartnerDealAdapter(PartnerDealClickListener(29, this))

        // The loading flag is set before the fetch starts and before the observer below is
        // registered.
        viewModel.loadingState.updateValue(Event(true))
        // The fetch runs in the view model's scope, so it is not cancelled with this fragment.
        // Loading below runs in the fragment view's lifecycle scope and stops with it.
        viewModel.viewModelScope.launch { PartnerDealsLoader(viewModel).load() }
        viewLifecycleOwner.lifecycleScope.launch { collectDeals() }
        // The observer is tied to the view lifecycle, so it stops receiving values once the view
        // is destroyed.
        viewModel.loadingState.observe(viewLifecycleOwner, ObserverAdapter(1, this::onPurchase))
    }

}
