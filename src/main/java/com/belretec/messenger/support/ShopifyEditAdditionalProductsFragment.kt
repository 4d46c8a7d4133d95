/*
 * Builds the screen for editing a subscription's additional products and wires it to its view
 * model. onCreateView looks up five child views in a fixed order and stores them in binding, which
 * onViewCreated and every handler read afterwards. onViewCreated copies the subscription and
 * country from the arguments into the view model and adapts the shared product list. It then
 * starts the load in the view model's scope, attaches the click handlers, and starts the
 * collectors and observers in the view's lifecycle.
 */
package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigAdditionalItemsView
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts.EditAdditionalProductsShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress

import java.io.Serializable
import com.belretec.messenger.support.EditProductsLauncher as CoroutineLauncher
import com.belretec.messenger.support.EditProductsScopes as ViewModelScopes
import com.belretec.messenger.support.EditProductsScopes as LifecycleScopes
import com.belretec.messenger.support.Event as SingleEvent

/**
 * Edits the additional products of a subscription. The view model is activity-scoped, so its state
 * is shared with the host activity.
 */
class ShopifyEditAdditionalProductsFragment : InjectedBaseFragment() {

    /**
     * Assigned only in onCreateView once all five views are found, so nothing may read it before
     * the view exists.
     */
    lateinit var binding: ShopifyEditAdditionalProductsBinding

    /**
     * Held by the activity, so it outlives this fragment's view. A recreated view sets
     * subscription and country again and starts another load.
     */
    val viewModel: EditAdditionalProductsShopifyViewModel by activityViewModels<EditAdditionalProductsShopifyViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each lookup sets id before it runs, so the exception names the first view that is
        // missing.
        val view = inflater.inflate(R.layout.fragment_shopify_edit_additional_products, container, false)
        // Remembers which child view was looked up last, for the error message below
        var id = R.id.additional_lyt
        // A null result counts as missing, while a view of another class makes the cast throw
        // ClassCastException instead.
        val additionalLayout = ViewFinder.findChildViewById(view, R.id.additional_lyt) as ConfigAdditionalItemsView?
        if (additionalLayout != null) {
            id = R.id.cancelButton
            val cancelButton = ViewFinder.findChildViewById(view, R.id.cancelButton) as Button?
            if (cancelButton != null) {
                id = R.id.progress
                val progress = ViewFinder.findChildViewById(view, R.id.progress) as NorrifenProgress?
                if (progress != null) {
                    id = R.id.saveButton
                    val saveButton = ViewFinder.findChildViewById(view, R.id.saveButton) as Button?
                    if (saveButton != null) {
                        id = R.id.toolbar
                        val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as LilToolbar?
                        if (toolbar != null) {
                            // The cast throws if the layout root is not a ConstraintLayout.
                            val root = view as ConstraintLayout
                            // The nested checks ensure that none of these views is null when the
                            // binding is built.
                            binding = ShopifyEditAdditionalProductsBinding(root, additionalLayout, cancelButton, progress, saveButton, toolbar)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. If progress is missing, for example, id still
        // holds R.id.progress, and getResourceName turns it into its package:type/entry name for
        // the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Relies on binding having been set by onCreateView. The arguments are read before any view
     * setup so that the load started below sees subscription and country.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = this.viewModel
        val args = this.arguments
        val subscriptionObject: ShopifySubscriptionObject?
        if (args != null) {
            val serializable: Serializable?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later the value comes from BundleReader.readDataSerializable.
                // Below that, it is read from the "data" key directly.
                serializable = BundleReader.readDataSerializable(args)
            } else {
                val serializable1 = args.getSerializable("data")
                // A value under "data" of another class becomes null here rather than failing the
                // later cast.
                serializable = serializable1 as? ShopifySubscriptionObject
            }
            // On API 33 and later, a non-null value of another class throws ClassCastException at
            // this cast.
            subscriptionObject = serializable as ShopifySubscriptionObject?
        } else {
            subscriptionObject = null
        }
        // If there are no arguments or no "data" entry, subscription is set to null.
        model.subscription = subscriptionObject
        // A missing COUNTRY_ISO, or a null result from toCountry, falls back to CountryCode.DE.
        this.viewModel.country = this.arguments?.getString("COUNTRY_ISO")?.toCountry() ?: CountryCode.DE
        (this.binding.additionalLayout as ConfigAdditionalItemsView).binding.header.visibility = View.GONE
        // The shared ConfigAdditionalItemsView is adapted for editing: its header is hidden, and
        // its items drop the bottom margin.
        val recyclerView = (this.binding.additionalLayout as ConfigAdditionalItemsView).binding.rvProducts
        // Products are shown in a two-column grid.
        recyclerView.layoutManager = GridLayoutManager(this.requireContext(), 2)
        (this.binding.additionalLayout as ConfigAdditionalItemsView).itemRemoveBottomMargin = true
        // The toolbar, cancel and save buttons use the same EditProductsClickListener class, told
        // apart only by the second argument 0, 1 or 2.
        val model2 = this.viewModel
        // loadingState receives true before the load task is launched.
        model2.loadingState.updateValue(SingleEvent(true))
        // The load runs in the view model's scope, while the observers below use the fragment's
        // lifecycle scope.
        CoroutineLauncher.launchWithDefaults(ViewModelScopes.scopeOf(model2), null, null, AdditionalProductsLoadTask(model2, null), 3)
        (this.binding.additionalLayout as ConfigAdditionalItemsView).onItemClicked = EditProductsCallback(this, 0)
        (this.binding.toolbar as LilToolbar).setLeftClickListener(EditProductsClickListener(this, 0))
        (this.binding.cancelButton as Button).setOnClickListener(EditProductsClickListener(this, 1))
        (this.binding.saveButton as Button).setOnClickListener(EditProductsClickListener(this, 2))
        // Products, selection and result are each collected in their own coroutine, in a scope
        // taken from the view lifecycle owner. Each new view starts a fresh set.
        CoroutineLauncher.launchWithDefaults(LifecycleScopes.scopeOf(this.getViewLifecycleOwner()), null, null, ProductsObserveTask(this, null), 3)
        CoroutineLauncher.launchWithDefaults(LifecycleScopes.scopeOf(this.getViewLifecycleOwner()), null, null, SelectionObserveTask(this, null), 3)
        // These observers are bound to the view lifecycle owner rather than to the fragment
        // itself.
        this.viewModel.loadingState.observe(this.getViewLifecycleOwner(), ObserverAdapter(25, EditProductsCallback(this, 1)))
        CoroutineLauncher.launchWithDefaults(LifecycleScopes.scopeOf(this.getViewLifecycleOwner()), null, null, ResultObserveTask(this, null), 3)
        // The eventState and loadingState observers both use ObserverAdapter with 25 and differ
        // only in the EditProductsCallback kind, 1 or 2.
        this.viewModel.eventState.observe(this.getViewLifecycleOwner(), ObserverAdapter(25, EditProductsCallback(this, 2)))
    }
}
