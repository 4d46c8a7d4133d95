/*
 * Dialog fragment that shows a swipe-refreshable list of notification users through
 * NoitificationUserListAdapter. onCreateView inflates the layout, checks that every required child
 * view exists and builds binding. S later reads that binding, so onCreateView must run first or
 * the lateinit binding throws. S hands the view model to the adapter and shows the toolbar only
 * when the "fromNotification" entry is true, taking the adapter's userId from the same source in
 * that case. It then registers observers for accept, decline, their errors, content and shared
 * updates, all bound to the view lifecycle.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.notifications.NotificationViewModel

class NotificationsFragment : InjectableDialogFragment() {
    lateinit var binding: NotificationsBinding
    val viewModel: NotificationViewModel by viewModels()
    /**
     * userId stays -1 unless S reads a real one in the from-notification case.
     */
    private val adapter = NoitificationUserListAdapter(NoitificationUserListAdapter.DIFF_CALLBACK).apply {
        userId = -1
    }

    override fun S(bundle: Bundle?) {
        r0 = true
        val notificationsBinding = binding
        val notificationViewModel = viewModel
        val notificationUserListAdapter = adapter
        notificationUserListAdapter.viewModel = notificationViewModel
        (notificationsBinding.notificationsList as RecyclerView).adapter = notificationUserListAdapter
        // The entry must be present and Boolean; a missing value or another type makes the cast
        // throw.
        val fromNotification = g!!.get("fromNotification") as Boolean
        val toolbar = notificationsBinding.toolbar as LilToolbar
        if (fromNotification) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            toolbar.visibility = 0
            // In this case a "userId" entry of type Int is also required, or the cast throws.
            notificationUserListAdapter.userId = g!!.get("userId") as Int
        } else {
            toolbar.visibility = 8
        }

        (notificationsBinding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(SwipeRefreshListener(19))
        toolbar.setLeftClickListener(DispatchClickListener(2, this))
        // The index picks which event a shared observer class handles; only the accept error
        // observer is created without the fragment.
        viewModel.acceptedEvent.observe(viewLifecycleOwner, NotificationsObserver(this, 0))
        viewModel.acceptErrorEvent.observe(viewLifecycleOwner, LiveDataObserverSimple(4))
        viewModel.declinedEvent.observe(viewLifecycleOwner, NotificationsObserver(this, 1))
        viewModel.declineErrorEvent.observe(viewLifecycleOwner, NotificationsObserver(this, 2))
        viewModel.contentRepository.observe(viewLifecycleOwner, NotificationsObserver(this, 3))
        sharedViewModel.updates.observe(viewLifecycleOwner, NotificationsObserver(this, 4))
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val inflate = layoutInflater.inflate(R.layout.notification_fragment, viewGroup, false)
        // missingId always holds the ID being checked, so the first failed lookup names that view.
        // For example, if placeHolder is absent the message names placeHolder and later views are
        // never checked.
        var missingId = R.id.imageView29

        if (ChildViews.find<ImageView>(inflate, R.id.imageView29) != null) {
            missingId = R.id.notificationsList
            val recyclerView = ChildViews.find<RecyclerView>(inflate, R.id.notificationsList)
            if (recyclerView != null) {
                missingId = R.id.placeHolder
                val linearLayout = ChildViews.find<LinearLayout>(inflate, R.id.placeHolder)
                if (linearLayout != null) {
                    missingId = R.id.rootView
                    val relativeLayout = ChildViews.find<RelativeLayout>(inflate, R.id.rootView)
                    if (relativeLayout != null) {
                        // The cast throws if the inflated root is not a SwipeRefreshLayout; the
                        // same object is passed twice to the binding.
                        val swipeRefreshLayout = inflate as SwipeRefreshLayout
                        missingId = R.id.textView44
                        // imageView29 and textView44 are only checked for existence, not kept in
                        // the binding.
                        if (ChildViews.find<TextView>(inflate, R.id.textView44) != null) {
                            missingId = R.id.toolbar
                            val lilToolbar = ChildViews.find<LilToolbar>(inflate, R.id.toolbar)
                            if (lilToolbar != null) {
                                binding = NotificationsBinding(swipeRefreshLayout, recyclerView, linearLayout, relativeLayout, swipeRefreshLayout, lilToolbar, 14)
                                return swipeRefreshLayout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
