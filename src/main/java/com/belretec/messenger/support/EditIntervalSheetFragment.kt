/*
 * Shows a bottom sheet for editing a subscription's delivery interval. onCreateView inflates the
 * layout, checks that each required child exists and packs the root, progress and interval views
 * into the binding that onViewCreated reads, so binding must be set first. onViewCreated gives the
 * fragment-scoped EditIntervalShopifyViewModel the subscription from the arguments, starts its
 * load job, totals the first order's ingredient quantities and starts two jobs in the view's
 * lifecycle scope. Loaded state, intervals and errors then reach the view through LiveData
 * observers tied to the view lifecycle.
 */
package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigIntervalItemsView
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.interval.EditIntervalShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress

import kotlin.jvm.internal.Ref
import com.belretec.messenger.support.BaseBottomSheetFragment as FeedbackFragment
import com.belretec.messenger.support.IntervalSheetBinding as FeedbackCommentBinding
import com.belretec.messenger.support.IntervalSheetArguments as BundleUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditIntervalSheetFragment : FeedbackFragment() {

    lateinit var binding: FeedbackCommentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(
            R.layout.fragment_bottom_delivery_interval_sheet,
            container, false
        )
        // A required child view that is missing is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // closeBtn and view_body are only checked for presence; the binding keeps neither of them.
        ViewBindings.findChildViewById<ImageView>(view, R.id.closeBtn) ?: throw missingView(R.id.closeBtn)
        val progress = ViewBindings.findChildViewById<NorrifenProgress>(view, R.id.progress)
            ?: throw missingView(R.id.progress)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val bottomView = view as ConstraintLayout
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.view_body) ?: throw missingView(R.id.view_body)
        val intervalView = ViewBindings.findChildViewById<ConfigIntervalItemsView>(view, R.id.view_interval)
            ?: throw missingView(R.id.view_interval)

        binding = FeedbackCommentBinding(bottomView, progress, intervalView, 4)

        return bottomView
    }

    /**
     * Created lazily on first access and scoped to this fragment, so every getIntervalViewModel
     * call returns the same instance.
     */
    private val viewModel: EditIntervalShopifyViewModel by viewModels()

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        (binding.intervalView as ConfigIntervalItemsView).binding.progress.visibility = View.GONE
        val model = getIntervalViewModel()
        // Missing arguments leave item null. From API 33 the item is read through BundleUtils, on
        // older versions as the serializable stored under "data"; either result is cast to a
        // nullable ShopifySubscriptionObject.
        model.item = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleUtils.getSubscriptionData(it)
            else (it.getSerializable("data") as? ShopifySubscriptionObject)
        } as ShopifySubscriptionObject?
        model.isLoaded.value = Event(true)
        // The load job runs in viewModelScope, so it outlives the view and stops only when the
        // view model is cleared.
        model.viewModelScope.launch(block = IntervalLoadJob(model, null) as suspend CoroutineScope.() -> Unit)


        (binding.intervalView as ConfigIntervalItemsView).onItemClicked = IntervalSheetAction(this, 0)

        val totalIngredientsForFirstOrder = Ref.IntRef()
        getIntervalViewModel().item?.let {

            // Each main variant adds quantity times quantity_per_unit; a missing variant or
            // quantity adds 0, and a missing quantity_per_unit counts as 0. For variants of 2×3
            // and 1×4 the total is 10; a null item or variant list leaves it at 0.
            for (main_product_variant in it.main_product_variants ?: listOf())
            totalIngredientsForFirstOrder.element += (main_product_variant.let { item->
                item.product_variant?.let {
                    item.quantity?.times(it.quantity_per_unit ?: 0)
                } ?: 0
            }?:0)
        }

        // The total is complete before the job starts, and the IntRef is shared with it.
        // These jobs run in the view's lifecycle scope and are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = IntervalTotalJob(this, totalIngredientsForFirstOrder, null) as suspend CoroutineScope.() -> Unit
        )
        viewLifecycleOwner.lifecycleScope.launch(block = IntervalEventsJob(this, null) as suspend CoroutineScope.() -> Unit)

        val onLoaded = IntervalSheetAction(this, 1)
        // isLoaded was already set above, so this observer receives that Event as soon as the view
        // is started. All observers here use viewLifecycleOwner and are removed when the view is
        // destroyed.
        getIntervalViewModel().isLoaded.observe(viewLifecycleOwner) {
            onLoaded.invoke(it)
        }

        val onIntervals = IntervalSheetAction(this, 2)
        getIntervalViewModel().intervals.observe(viewLifecycleOwner) {
            onIntervals.invoke(it)
        }

        // A failed load or save shows its error over the sheet, which stays open: on the dialog's
        // content, as the sheet's own coordinator would draw it under the raised sheet.
        getIntervalViewModel().errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                SnackbarHelper.showMessage(requireActivity(), requireDialog().findViewById(android.R.id.content), null, it.message, MessageType.ERROR, null, 64)
            }
        }
    }


    fun getIntervalViewModel(): EditIntervalShopifyViewModel {
        return viewModel
    }
}
