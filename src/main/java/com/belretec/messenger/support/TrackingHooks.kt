package com.belretec.messenger.support

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TrackingInfoResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TrackingUpdate
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Written for TrackingFragment, the subscription's delivery tracking (the details' delivery
// summary opens it on ModularScreenHolderActivity): the names it uses that are in no file, and under
// a clear name StatusAdapter's case 12 (the tracking rows; StatusAdapter is a switch class of other
// screens' lists).

/** The keys under which the screen hands its loading flag and its error to the back stack entry. */
const val LOADING_KEY = "LOADING_KEY"
const val ERROR_PENDING_KEY = "ERROR_PENDING_KEY"

/** The subscription whose tracking the modular screen shows (OrderTrackingClickHandler's ModularScreen). */
class SubscriptionTrackingScreen(val subscription: BridgeSubscriptionDetailsObject) : SerializableBase()

/** The tracking answer under the names the screen reads: its updates (oldest first) and the order's number. */
val TrackingInfoResponse.statuses: List<TrackingUpdate> get() = updates.orEmpty()
val TrackingInfoResponse.trackingNumber: String get() = order_number.orEmpty()

/** The tracking call (ContentService's subscription/track/{id}) of the content repository. */
val NotificationRepository.trackingApi: ContentService get() = api

/** The toolbar's help button: the customer care screen. */
fun ShowHelpAndSupportEvent(fragment: TrackingFragment) {
    (fragment.requireActivity() as BaseNavigationActivity).startSupportActivity()
}

/** The screen's binding (layout tracking_fragment). */
class TrackingFragmentBinding(
    val root: View,
    val toolbar: LilToolbar,
    val customerAddressField: TextView,
    val productTitleText: TextView,
    val trackingNumberText: TextView,
    val statusList: RecyclerView,
) {
    companion object {
        fun bind(view: View) = TrackingFragmentBinding(
            view, view.findViewById(R.id.toolbar), view.findViewById(R.id.customerAddressField),
            view.findViewById(R.id.productTitleText), view.findViewById(R.id.trackingNumberText), view.findViewById(R.id.statusList)
        )
    }
}

/** A tracking row: its step icon (1 done, 2 current, 3 to come, 4 the last to come, 5 delivered), text and time. */
class TrackingItem(val status: Int, val title: String, val timestamp: Long)

/**
 * StatusAdapter 12: the tracking steps. The active updates are the steps done, the latest of them the
 * current one (the final one once no step is to come); the inactive ones are to come.
 */
class TrackingStatusAdapter(diffCallback: DiffUtil.ItemCallback<TrackingItem>, val contentType: Int) :
    ListAdapter<TrackingItem, TrackingStatusAdapter.TrackingViewHolder>(diffCallback) {

    class TrackingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.statusIcon)
        val titleView: TextView = view.findViewById(R.id.statusTitle)
        val timeView: TextView = view.findViewById(R.id.statusTime)
    }

    fun updateStatus(updates: List<TrackingUpdate>, context: Context) {
        val current = updates.indexOfLast { it.is_active == true }
        submitList(updates.mapIndexed { index, update ->
            val status = when {
                index == current && index == updates.lastIndex -> 5
                index == current -> 2
                update.is_active == true -> 1
                index == updates.lastIndex -> 4
                else -> 3
            }
            TrackingItem(status, update.message.orEmpty(), update.timestamp ?: 0L)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TrackingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tracking_item, parent, false))

    override fun onBindViewHolder(holder: TrackingViewHolder, position: Int) {
        val item = getItem(position)
        when (item.status) {
            1 -> holder.imageView.setImageResource(R.drawable.ic_active_status)
            2 -> holder.imageView.setImageResource(R.drawable.ic_current_status)
            3 -> holder.imageView.setImageResource(R.drawable.ic_inactive_status)
            4 -> holder.imageView.setImageResource(R.drawable.ic_last_inactive_status)
            5 -> holder.imageView.setImageResource(R.drawable.ic_final_status)
        }
        holder.titleView.text = item.title
        // The timestamps are seconds.
        holder.timeView.text = SimpleDateFormat("yyyy-MM-dd | HH:mm", Locale.getDefault()).format(Date(item.timestamp * 1000))
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TrackingItem>() {
            override fun areItemsTheSame(a: TrackingItem, b: TrackingItem) = a.title == b.title && a.timestamp == b.timestamp
            override fun areContentsTheSame(a: TrackingItem, b: TrackingItem) = a.status == b.status
        }
    }
}
