/*
 * Shows a partner deal's details. onCreateView inflates the layout and builds the binding only if
 * every required child view is found. onViewCreated then reads the deal from the arguments, starts
 * two loads in different scopes and ties the loading flag to the progress view's visibility.
 * onViewCreated relies on binding, which is assigned only on the successful path of onCreateView.
 */
package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NorrifenCopyView
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.partnerdeals.details.PartnerDealDetailsViewModel

import kotlinx.coroutines.launch
import androidx.lifecycle.map
import com.belretec.messenger.support.PartnerDealDetailsBinding as NamesignDesignItemBinding

/**
 * Displays a deal
 */
class PartnerDealDetailsFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not the
     * fragment's removal.
     */
    internal val viewModel: PartnerDealDetailsViewModel by viewModels()
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NamesignDesignItemBinding

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_partner_deals_details, container, false)
        // Every required view must be present, otherwise the missing id is reported
        var missingId = R.id.btn_learn_more
        val learnMoreButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_learn_more)
        if (learnMoreButton != null) {
            missingId = R.id.imageRow
            val imageRowView = ViewBindings.findChildViewById<View>(view, R.id.imageRow)
            if (imageRowView != null) {
                // The image row gets its own nested binding, built before the remaining lookups.
                val imageRow = ImageRowBinding.bind(imageRowView)
                missingId = R.id.iv_header
                val headerImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_header)
                if (headerImage != null) {
                    missingId = R.id.iv_logo
                    val logoImage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_logo)
                    if (logoImage != null) {
                        missingId = R.id.progress
                        val progress = ViewBindings.findChildViewById<NorrifenProgress>(view, R.id.progress)
                        if (progress != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                missingId = R.id.tv_description
                                val descriptionText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
                                if (descriptionText != null) {
                                    missingId = R.id.tv_paragraph
                                    val paragraphText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_paragraph)
                                    if (paragraphText != null) {
                                        missingId = R.id.tv_paragraph_header
                                        val paragraphHeaderText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_paragraph_header)
                                        if (paragraphHeaderText != null) {
                                            missingId = R.id.tv_title
                                            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                            if (titleText != null) {
                                                missingId = R.id.view_copy
                                                val copyView = ViewBindings.findChildViewById<NorrifenCopyView>(view, R.id.view_copy)
                                                if (copyView != null) {
                                                    missingId = R.id.view_header_div
                                                    // view_header_div is only checked for presence and
                                                    // is not kept in the binding.
                                                    if (ViewBindings.findChildViewById<View>(view, R.id.view_header_div) != null) {
                                                        // The cast assumes the layout root is a
                                                        // LinearLayout; any other root type throws
                                                        // ClassCastException here.
                                                        binding = NamesignDesignItemBinding(view as LinearLayout, learnMoreButton, imageRow,
                                                                headerImage, logoImage, progress, toolbar, descriptionText, paragraphText,
                                                                paragraphHeaderText, titleText, copyView)
                                                        return binding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in the chain returned null. getResourceName turns the id into
        // its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The typed getSerializable overload is used from API 33 (Tiramisu) on. Older versions use
        // the untyped call with a safe cast, so a value of another type becomes null instead of
        // throwing.
        val dataDealObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("deal_object", PartnerDeal::class.java)
        } else {
            arguments?.getSerializable("deal_object") as? PartnerDeal
        }
        // The toolbar's left action goes back through the activity's back handling.
        binding.toolbar.setLeftClickListener(View.OnClickListener { view ->
            requireActivity().onBackPressed()
        })
        // A missing deal or id falls back to an empty id instead of stopping the loads.
        val dealId = dataDealObject?.id ?: ""
        // The loading flag is raised before either load is launched.
        viewModel.loadingState.updateValue(Event(true))
        // loadDeal runs in viewModelScope and can outlive this view. loadPartnerDealDeatils runs
        // in the view's lifecycleScope and is cancelled with the view.
        viewModel.viewModelScope.launch { PartnerDealDetailsFetcher(viewModel, dealId)() }
        // This coroutine receives the fragment itself and the possibly null deal.
        viewLifecycleOwner.lifecycleScope.launch { loadPartnerDealDetails(this@PartnerDealDetailsFragment, dataDealObject) }
        // The flag is unwrapped with peekContent and mapped to VISIBLE or GONE. The observer is
        // tied to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.loadingState.map { it.peekContent() }.observe(this.viewLifecycleOwner) { loading: Boolean ->
            binding.progress.setVisibility(if (loading) android.view.View.VISIBLE else android.view.View.GONE)
        }
    }
}
