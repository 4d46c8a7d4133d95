package com.belretec.messenger.support

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Written: the notifications screen's listeners that MainNotificationFragment builds, missing
// from the tree under these names. (FragmentObserver and TaskRunnable3's swipe case are the other
// version's: they read Event-wrapped lists and the count stream, and TaskRunnable3 is a switch class of
// many unrelated cases that doesn't compile; SwipeCallback follows its case for this fragment.)

/** Swiping a row deletes the notification on the server and from the list; a type 11 row stays. */
class SwipeCallback(val fragment: MainNotificationFragment, val context: Context, val kind: Int) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapter = fragment.adapter
        val position = viewHolder.adapterPosition
        val notification = adapter.items[position] as NotificationContentResponse
        val params = EventTracker.getUserParams()
        params["notification_type"] = notification.type.toString()
        EventTracker.trackEvent("notification_deleted_from_list", null, params)
        if (notification.type == 11) {
            adapter.notifyDataSetChanged()
            return
        }
        val viewModel = fragment.viewModel
        viewModel.disposables.add(
            viewModel.contentRepository.api.deleteNotification(notification.id ?: 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { viewModel.loadNotifications() })
        )
        adapter.items.removeAt(position)
        adapter.submitList(ArrayList(adapter.items))
    }
}

/** Pull to refresh (kind 29): loads the list again. */
class RefreshListener(val kind: Int, val fragment: MainNotificationFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (fragment.binding.footerView as SwipeRefreshLayout).isRefreshing = false
        fragment.viewModel.loadNotifications()
    }
}

/**
 * The screen's four streams: 0 the first load's progress (the flower), 1 the notifications (into the
 * adapter), 2 an error (the progress stops), 3 the host's network state (back online: load again).
 */
class NotificationObserver(val fragment: MainNotificationFragment, val stream: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (stream) {
            0 -> (value as Event<*>).getContentIfNotHandled()?.let { showProgress(it == true) }
            1 -> {
                val adapter = fragment.adapter
                adapter.items.clear()
                adapter.items.addAll(value as ArrayList<*>)
                adapter.submitList(ArrayList(adapter.items))
                adapter.notifyDataSetChanged()
            }
            2 -> showProgress(false)
            else -> if (value == true) fragment.viewModel.loadNotifications()
        }
    }

    private fun showProgress(show: Boolean) {
        val progress = fragment.binding.containerView as ProgressViewBinding
        progress.root.visibility = if (show) View.VISIBLE else View.GONE
    }
}
