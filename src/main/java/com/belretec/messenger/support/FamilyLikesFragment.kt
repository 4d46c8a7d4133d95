/*
 * Shows the family likes list. onCreateView inflates the layout by hand, checks that each required
 * child view exists and wraps the views in a ListScreenBinding. onViewCreated asks the view model
 * to load likes, wires swipe-to-refresh and the two buttons, starts two coroutines on the view
 * lifecycle and observes the likes LiveData. onCreateView must run first, because onViewCreated
 * reads the lateinit binding.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.likes.FamilyLikesViewModel
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.BaseFragment as HiltFragment3
import com.belretec.messenger.support.CoroutineBuilders as CoroutineLauncher
import com.belretec.messenger.support.LikesRefreshHandler as RefreshHandler
import com.belretec.messenger.support.LikesClickListener as ClickListener
import com.belretec.messenger.support.LikesConsumer as ConsumerAdapter
import com.belretec.messenger.support.collectFamilyLikes as FamilyLikesCollector
import com.belretec.messenger.support.likesLoadingCollector as FragmentStateCollector

class FamilyLikesFragment : HiltFragment3() {

    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListScreenBinding
    val viewModel: FamilyLikesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_family_likes, container, false)
        // Each required view is looked up by ID. A missing one fails at once with a
        // NullPointerException that names the resource, so a layout without that view crashes here
        // rather than later.
        val changeRadius = ViewBindings.findChildViewById<Button>(root, R.id.changeRadius)
        if (changeRadius == null) {
            val resName = root.getResources().getResourceName(R.id.changeRadius)
            throw NullPointerException("Missing required view with ID: "
                + resName)
        }

        val continueSearching = ViewBindings.findChildViewById<Button>(root, R.id.continueSearching)
        if (continueSearching == null) {
            val resName = root.getResources().getResourceName(R.id.continueSearching)
            throw NullPointerException("Missing required view with ID: "
                + resName)
        }

        val view = ViewBindings.findChildViewById<RecyclerView>(root, R.id.mainList)
        if (view == null) {
            val resName = root.getResources().getResourceName(R.id.mainList)
            throw NullPointerException("Missing required view with ID: "
                + resName)
        }

        val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.noMatchPlaceholder)
        if (relativeLayout == null) {
            val resName = root.getResources().getResourceName(R.id.noMatchPlaceholder)
            throw NullPointerException("Missing required view with ID: "
                + resName)
        }

        // placeholder and placeholderText are only checked for presence and are not passed to the
        // binding below.
        val placeholder = ViewBindings.findChildViewById<View>(root, R.id.placeholder)
        if (placeholder == null) {
            val resName = root.getResources().getResourceName(R.id.placeholder)
            throw NullPointerException("Missing required view with ID: "
                + resName)
        }

        val placeholderText = ViewBindings.findChildViewById<View>(root, R.id.placeholderText)
        if (placeholderText == null) {
            val resName = root.getResources().getResourceName(R.id.placeholderText)
            throw NullPointerException("Missing required view with ID: "
                + resName)
        }

        val swipeToRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, R.id.swipeToRefresh)
        if (swipeToRefresh == null) {
            val resName = root.getResources().getResourceName(R.id.swipeToRefresh)
            throw NullPointerException("Missing required view with ID: "
                + resName)
        }

        // The layout's root must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        val relativeLayout2 = root as RelativeLayout
        binding = ListScreenBinding(relativeLayout2, changeRadius, continueSearching, view, relativeLayout, swipeToRefresh, 0)
        return relativeLayout2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs each time the view is created, so likes are requested again when the view is
        // recreated from the back stack.
        viewModel.loadLikes()

        val screenBinding = binding
        // The refresh handler gets this binding instance, so it acts on the views of the current
        // view.
        screenBinding.swipeToRefresh.setOnRefreshListener(RefreshHandler(this, 5, screenBinding))
        // Both buttons use the same listener class and differ only in its second argument: 0 for
        // changeRadius and 1 for continueSearching.
        screenBinding.changeRadius.setOnClickListener(ClickListener(this, 0))
        screenBinding.continueSearching.setOnClickListener(ClickListener(this, 1))

        // Both collectors are tied to the view lifecycle owner, so they stop together with the view.
        CoroutineLauncher.launch(LifecycleScope.of(getViewLifecycleOwner()), null, null, FamilyLikesCollector(this, screenBinding), 3)
        CoroutineLauncher.launch(LifecycleScope.of(getViewLifecycleOwner()), null, null, FragmentStateCollector(this, null), 3)
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // no observer is left over after the view is recreated.
        viewModel.likes.observe(getViewLifecycleOwner(), ConsumerAdapter(LikesObserver(this, 1), 7))
    }
}
