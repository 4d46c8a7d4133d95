/*
 * Shows a ship-now confirmation dialog for the subscriptions passed in the "data" argument.
 * onCreateView inflates the layout and checks each required child in turn. It then builds the
 * binding, or throws with the name of the first missing view. onViewCreated relies on that
 * binding, so it must run afterwards. With more than one subscription, a selectable list supplies
 * the choice; otherwise the single entry, or null, is used. Tapping ship now hands the choice to
 * the fragment-scoped view model. Its progress LiveData drives the spinner, and its completion
 * closes the dialog and asks the activity-scoped view model to show a snack bar.
 */
package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.shipnow.ShipNowDialogViewModel
import com.belretec.messenger.support.ContentWallTracker as AnalyticsTracker
import com.belretec.messenger.support.EventTracker as EventTracking
import com.belretec.messenger.support.ShipNowAdapter as ShipNowSubscriptionsListAdapter

class ShipNowDialogFragment : Hilt_ShipNowDialogFragment() {

    /**
     * This is assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AddEmojiBinding
    val analytics = AnalyticsTracker(2)
    val shipNowViewModel: ShipNowDialogViewModel by viewModels()
    /**
     * This view model is scoped to the host activity, so it outlives this dialog. That lets the
     * snack bar be requested after dismiss.
     */
    val secondaryViewModel: FeedbackViewModel by activityViewModels()

    // With several subscriptions the adapter holds the user's choice, otherwise the only one is used
    fun getSelectedSubscription(subscriptions: List<BridgeSubscriptionsObject>): BridgeSubscriptionsObject? =
        if (subscriptions.size > 1) {
            ((binding.footerView as RecyclerView).adapter as ShipNowSubscriptionsListAdapter).selectedSubscription
        } else {
            // With an empty list this yields null, and that null is what shipNow receives.
            subscriptions.getOrNull(0)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is not attached here; the dialog framework adds the returned root itself.
        val view = inflater.inflate(R.layout.fragment_dialog_ship_now, container, false)
        // id always holds the view currently being checked, so the exception below names the first
        // one that is missing.
        var id = R.id.body
        // The body view is only checked for presence and is not kept in the binding. For example,
        // if body and both buttons exist but the divider is missing, id is R.id.divider when the
        // checks stop.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.body) != null) {
            id = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<Button>(view, R.id.btn_cancel)
            if (btnCancel != null) {
                id = R.id.btn_ship_now
                val btnShipNow = ViewBindings.findChildViewById<Button>(view, R.id.btn_ship_now)
                if (btnShipNow != null) {
                    id = R.id.divider
                    val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                    if (divider != null) {
                        id = R.id.progress
                        val progress = ViewBindings.findChildViewById<NorrifenProgress>(view, R.id.progress)
                        if (progress != null) {
                            // The root must be a FrameLayout, otherwise this cast throws
                            // ClassCastException. It is passed to the binding twice, as root and
                            // again as the sixth argument.
                            val root = view as FrameLayout
                            id = R.id.rv_subscriptions
                            val rvSubscriptions = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_subscriptions)
                            if (rvSubscriptions != null) {
                                id = R.id.tv_description
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_description) != null) {
                                    id = R.id.tv_title
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                        binding = AddEmojiBinding(root, btnCancel, btnShipNow, divider, progress, root, rvSubscriptions, 11)
                                        // This runs on every onCreateView call that gets this far,
                                        // so a recreated view tracks the event again.
                                        EventTracking.trackEvent("subscription_ship_now_tapped", "vpvzu3", EventTracking.getUserParams())
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // This is reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val subscriptions: List<BridgeSubscriptionsObject> = (arguments?.let {
            // On Android 13 and later, the class-checked overload is used; older versions fall
            // back to the untyped call and a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("data", ArrayList::class.java)
            } else {
                it.getSerializable("data") as? ArrayList<*>
            }
        } as ArrayList<BridgeSubscriptionsObject>?) ?: emptyList()

        // The selectable list is only set up for more than one subscription; with one or none,
        // the list (footerView) and its divider (bodyView) are hidden. The binding keeps the ship-now
        // button as headerView, cancel as secondaryView and the progress as imageView.
        if (subscriptions.size > 1) {
            // The list comes from a submitted list diffed by SubscriptionDiffCallback, not from a
            // mutable collection held by the fragment.
            val adapter = ShipNowSubscriptionsListAdapter(SubscriptionDiffCallback())
            adapter.submitList(subscriptions)
            (binding.footerView as RecyclerView).adapter = adapter
        } else {
            binding.footerView.visibility = View.GONE
            binding.bodyView.visibility = View.GONE
        }

        binding.headerView.setOnClickListener {
            // The selection is read at tap time, so a choice changed after setup is picked up.
            val selectedObj = getSelectedSubscription(subscriptions)
            shipNowViewModel.shipNow(selectedObj)
        }
        binding.secondaryView.setOnClickListener { dismiss() }

        // Using viewLifecycleOwner removes these observers when the view is destroyed, so they
        // never touch a stale binding.
        shipNowViewModel.progress.observe(viewLifecycleOwner) {
            binding.imageView.isVisible = it
        }

        shipNowViewModel.shipNowComplete.observe(viewLifecycleOwner) {
            // The dialog is dismissed first; the snack bar is routed through the activity-scoped
            // view model, so it can still appear afterwards.
            dismiss()
            // The message depends only on isShippable in the completion value.
            if (it.isShippable) {
                secondaryViewModel.showSnackBar(message = getString(R.string.shipping__confirmation_dialog__feedback__shipped))
            } else {
                secondaryViewModel.showSnackBar(message = getString(R.string.shipping__confirmation_dialog__feedback__not_shipped))
            }
        }
        // The load starts only after the listeners and observers above are registered.
        // launchWhenCreated suspends the block while the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            shipNowViewModel.loadShipNowScreenData(subscriptions)
        }
    }
}
