/*
 * Displays notifications in a RecyclerView with pull-to-refresh and item swipes. onCreateView
 * inflates the layout, checks that the list, progress view and refresh layout exist, and stores
 * them in binding. onActivityCreated depends on that binding: it wires the adapter, layout
 * manager, swipe callback and refresh listener, asks the view model to load, then observes loading
 * state, notifications, errors and the host's network state.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.belretec.messenger.support.BindingHolder as LayoutBinding
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.vm.HomeViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.notification.MainNotificationViewModel

class MainNotificationFragment : Hilt_MainNotificationFragment() {

    /**
     * Scoped to this fragment, unlike activityViewModel, which is shared with the host activity.
     */
    val viewModel: MainNotificationViewModel by viewModels()
    // The host's view model (HomeActivity's), whose network state the list reloads on.
    private val activityViewModel: HomeViewModel by activityViewModels()
    /**
     * Assigned only in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBinding
    lateinit var adapter: NotificationAdapter
    private val tracker = ContentWallTracker(2)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.main_notification_fragment, container, false)
        // Looks up each required view in turn and reports the first one that is missing.
        var missingId = R.id.mainList
        val mainList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.mainList)
        if (mainList != null) {
            missingId = R.id.progressView
            val progressView = ViewBindings.findChildViewById<View>(view, R.id.progressView)
            if (progressView != null) {
                val progress = ProgressViewBinding.bind(progressView)
                missingId = R.id.swipeToRefresh
                val swipeToRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeToRefresh)
                if (swipeToRefresh != null) {
                    // The layout's root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    val root = view as RelativeLayout
                    binding = LayoutBinding(root, mainList, progress, swipeToRefresh, 28)
                    return root
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that first absent view's
        // ID, so the message names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter = NotificationAdapter(1)
        this.requireContext().let {
            (binding.rootView as RecyclerView).layoutManager = LinearLayoutManager(it)
        }

        (binding.rootView as RecyclerView).adapter = adapter
        val swipeHandler = SwipeCallback(this, requireContext(), 2)
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.rootView as RecyclerView)
        (binding.footerView as SwipeRefreshLayout).setOnRefreshListener(RefreshListener(29, this))
        // Loading is requested before the observers below attach, and they are bound to
        // viewLifecycleOwner so they stop with the view rather than with the fragment.
        viewModel.loadNotifications()
        viewModel.isLoading.observe(viewLifecycleOwner, NotificationObserver(this, 0))
        viewModel.notification.observe(viewLifecycleOwner, NotificationObserver(this, 1))
        viewModel.error.observe(viewLifecycleOwner, NotificationObserver(this, 2))
        activityViewModel.hasNetwork.observe(viewLifecycleOwner, NotificationObserver(this, 3))
    }

}
