/*
 * Inflates the rewards club screen and checks that every required child view exists before it
 * builds the binding. It then wires the toolbar and shop button listeners, starts a
 * lifecycle-bound task and observes the view model's UI state. Link clicks go to a
 * ContentWallActionDelegate. The binding is assigned only inside onCreateView, so onViewCreated
 * depends on that call having returned a view.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.rewards.RewardsClubViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.RewardsClubBinding as BindingHolder
import com.belretec.messenger.support.LinkClickListener as ContentWallActionListener

class RewardsClubFragment : Hilt_RewardsClubFragment(), ContentWallActionListener {
    /**
     * Set only when onCreateView finds all required views; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BindingHolder
    val linkHandler = ContentWallActionDelegate()
    val tracker: ContentWallTracker = ContentWallTracker(2)
    /**
     * Scoped to this fragment by viewModels(), so it outlives recreation of the fragment's view.
     */
    val viewModel: RewardsClubViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rewards_club, container, false)
        // Tracks the view currently looked up, for the error message below
        var id = R.id.barrier_description
        // Views are checked one at a time in a fixed order, and the first missing one leaves its
        // ID in id, which the error message then names.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier_description) != null) {
            id = R.id.btn_reward_shop
            val rewardShopButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_reward_shop)
            if (rewardShopButton != null) {
                id = R.id.iv_header
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_header) != null) {
                    // The layout root must be a CoordinatorLayout; the cast throws
                    // ClassCastException otherwise.
                    val root = view as CoordinatorLayout
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        id = R.id.tv_description
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_description) != null) {
                            id = R.id.tv_no_rewards
                            val noRewardsText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_no_rewards)
                            if (noRewardsText != null) {
                                id = R.id.tv_point_conversion_cost
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_point_conversion_cost) != null) {
                                    id = R.id.tv_title
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                        // The root is passed in two argument positions, while the
                                        // barrier, header image and several text views are only
                                        // checked and not kept.
                                        binding = BindingHolder(root, rewardShopButton, root, toolbar, noRewardsText)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onLinkClicked(origin: LinkOrigin?, link: String, title: String?, openExternal: Boolean) {
        linkHandler.onLinkClicked(origin, link, title, openExternal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same listener classes are reused with codes 0 and 1 for the left toolbar button and
        // the reward shop button.
        binding.toolbar.setRightClickListener(RewardsClubAction(this, 0))
        binding.toolbar.setLeftClickListener(RewardsClubClickListener(this, 0))
        binding.rewardShopButton.setOnClickListener(RewardsClubClickListener(this, 1))
        // launchWhenStarted keeps the task suspended while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted(RewardsClubStartTask(this, null))
        // Observing with viewLifecycleOwner stops delivering updates once the fragment's view is
        // destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, ObserverAdapter(14, FragmentCallback(13, this)))
        val data: CurrentUserData? = getUserProfile()
        // Without an active loyalty shop the "no rewards" hint is shown
        if (data?.is_loyalty_shop_active != true) {
            binding.noRewardsText.visibility = View.VISIBLE
        }
    }
}
