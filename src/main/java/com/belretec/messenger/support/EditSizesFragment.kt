/*
 * Runs the screen for editing a subscription's sizes, on a view model it shares with the
 * quantity-picker sheet through the host activity. onCreateView inflates the layout and binds its
 * views. onViewCreated puts the fragment arguments into that view model, wires the three buttons,
 * and observes the loading and error events. It also collects the size list and the saved-products
 * flow, and starts a load only if no configurator data is held yet. Each size picked from the list
 * opens the picker sheet as a child dialog.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigSizesView
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes.EditSizeDataShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import kotlinx.coroutines.launch

/**
 * Written (not in the first commit; EditSizesLambda, EditSizeCollectCoroutine, ClickHandler and
 * ConfiguratorObserverLambda name it): a subscription's sizes (ModularScreenHolderActivity's
 * UpdateSubscriptionScreen, from the details' main-product rows). It loads the shop's sizes with the
 * subscription's packs (EditSizeDataShopifyLoadLambda), lists them (ConfigSizesView), a tapped size opens its quantity
 * picker (showSizePicker), and save (ClickHandler 2) sends the picks; a saved change closes the screen
 * with RESULT_OK (EditSizesLambda 0), so the details load again. The view model is the activity's.
 */
class EditSizesFragment : InjectedBaseFragment() {

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: EditSizesBinding

    /**
     * Scoped to the host activity, so it outlives this fragment's view and is the same instance
     * the picker sheet gets. That is why onViewCreated checks for already loaded data.
     */
    val editSizeViewModel: EditSizeDataShopifyViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edit_sizes, container, false)
        // Each !! throws NullPointerException if the layout lacks that id, and the cast throws
        // ClassCastException if the layout's root is not a ConstraintLayout.
        binding = EditSizesBinding(
            view as ConstraintLayout,
            ViewBindings.findChildViewById<NorrifenProgress>(view, R.id.progress)!!,
            ViewBindings.findChildViewById<ConfigSizesView>(view, R.id.sizesView)!!,
            ViewBindings.findChildViewById<Button>(view, R.id.cancelButton)!!,
            ViewBindings.findChildViewById<Button>(view, R.id.saveButton)!!,
            ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)!!,
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = editSizeViewModel
        // Without arguments the subscription stays null. The country falls back to DE when the ISO
        // string is absent or toCountry yields null.
        model.subscription = arguments?.getSerializable("data") as ShopifySubscriptionObject?
        model.countryCode = arguments?.getString("COUNTRY_ISO")?.toCountry() ?: CountryCode.DE
        // One handler class serves all three controls; the kind number tells ClickHandler which
        // control fired.
        binding.toolbar.setLeftClickListener(ClickHandler(this, 0))
        binding.cancelButton.setOnClickListener(ClickHandler(this, 1))
        binding.saveButton.setOnClickListener(ClickHandler(this, 2))
        // Both loading sources are one-shot events. When LiveData hands the last value to a
        // recreated view, an event that was already taken gives null and is skipped.
        model._isLoading.observe(viewLifecycleOwner) { event ->
            (event.take() as Boolean?)?.let { binding.bodyView.setSpinning(it) }
        }
        model.loadingArea.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { binding.bodyView.setSpinning(it) }
        }
        // errorLiveData uses a safe cast, so content that is not an ErrorMessage shows nothing
        // there.
        model._screenState.observe(viewLifecycleOwner) { event -> (event.take() as ErrorMessage?)?.let { showError(it) } }
        model.errorLiveData.observe(viewLifecycleOwner) { event -> (event.getContentIfNotHandled() as? ErrorMessage)?.let { showError(it) } }
        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed.
        // Each emission rebinds the whole list.
        viewLifecycleOwner.lifecycleScope.launch { model.sizeItemsFlow.collect { showSizes(it) } }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission ends the activity with RESULT_OK and an empty Intent. activity?.
            // skips this when the fragment is detached.
            model.productsUpdated.collect {
                activity?.setResult(Activity.RESULT_OK, Intent())
                activity?.finish()
            }
        }
        // The spinner is switched on before the load starts. The load runs in viewModelScope, so
        // it continues if this view is destroyed first.
        if (model.configuratorData.value == null) {
            model._isLoading.value = OneShot(true)
            model.viewModelScope.launch { EditSizeDataShopifyLoadLambda(model) }
        }
    }

    private fun showError(error: ErrorMessage) =
        SnackbarHelper.showMessage(requireActivity(), binding.root, error.title, error.message, MessageType.ERROR, null, 64)

    /** The diaper and pants sizes (ConfigSizesView) with the subscription's packs; a picked size opens its picker. */
    private fun showSizes(state: SizeSelection?) {
        // Diaper and pants rows share one handler. A null item opens nothing, and a missing
        // mainProductItem.size is passed as 0.
        val sizes = binding.sizesView
        val pick: (SizeSelectionItem?) -> Unit = { item ->
            if (item != null) showSizePicker(this, item.mainProductType, item.productSize, item.selectedQuantity, item.mainProductItem.size ?: 0)
        }
        sizes.onDiaperSizePicked = pick
        sizes.onPantSizePicked = pick
        sizes.submitSizes(state)
    }

    companion object {
        /** The size's quantity picker over this screen, on its packs. */
        @JvmStatic
        fun showSizePicker(fragment: EditSizesFragment, type: ShopifyMainProductType, productSize: Int, selectedQuantity: Int, size: Int) {
            // The sheet is added to this fragment's child manager under a fixed tag. The
            // PRODUCT_ID entry carries the size argument, which showSizes takes from
            // mainProductItem.size.
            EditSizeDataShopifyFragment().apply {
                arguments = bundleOf("PRODUCT_TYPE" to type, "SIZE" to productSize, "QUANTITY" to selectedQuantity, "PRODUCT_ID" to size)
            }.show(fragment.childFragmentManager, "EditSizeDataShopifyFragment")
        }
    }
}
