package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigIntervalItemsView
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.interval.EditIntervalShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// Written for EditIntervalSheetFragment and ConfigIntervalItemsView: what they name that is
// in no file (the sheet's binding, the interval view's binding, BundleUtils, the sheet's jobs and
// actions), under interval-specific names where the name is generic (import aliases), and the cases
// they use of classes written for other screens that can't compile yet (IntervalAdapter's rows with
// LambdaDispatch 22, FeedbackCommentBinding's kind 4).

/** The sheet's binding (FeedbackCommentBinding kind 4): its root, progress and interval view. */
class IntervalSheetBinding(val root: View, val progress: NorrifenProgress, val intervalView: View, val kind: Int)

object IntervalSheetArguments {
    fun getSubscriptionData(bundle: Bundle): ShopifySubscriptionObject? =
        BundleCompat.getSerializable(bundle, "data", ShopifySubscriptionObject::class.java)
}

/** The interval view's binding: its list and progress (layout config_interval_items_view). */
class ConfigIntervalItemsViews(val root: View, val rvIntervals: RecyclerView, val progress: NorrifenProgress) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ConfigIntervalItemsViews {
            val view = inflater.inflate(R.layout.config_interval_items_view, parent, true)
            val list = view.findViewById<RecyclerView>(R.id.rv_intervals)
            list.layoutManager = LinearLayoutManager(parent.context)
            return ConfigIntervalItemsViews(view, list, view.findViewById(R.id.progress))
        }
    }
}

/** LambdaDispatch 22: a tapped interval goes to the view's onItemClicked. */
class IntervalClick(val kind: Int, val view: ConfigIntervalItemsView) : (IntervalItem) -> Unit {
    override fun invoke(item: IntervalItem) {
        view.onItemClicked?.invoke(item)
    }
}

/** IntervalAdapter's rows: "Every N weeks", the selected one marked. */
class IntervalRowsAdapter(val listener: IntervalClick) : RecyclerView.Adapter<IntervalRowsAdapter.Row>() {
    private var items: List<IntervalItem> = emptyList()

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.main_text)
    }

    fun submitList(list: List<Any?>?) {
        items = list.orEmpty().filterIsInstance<IntervalItem>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.list_item_shopify_config_interval_items_list_view_item, parent, false))
    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.text.text = holder.itemView.resources.getQuantityString(
            R.plurals.sub_details_interval_weeks, item.interval.interval ?: 1, item.interval.interval ?: 1)
        holder.itemView.isSelected = item.selected
        holder.itemView.setOnClickListener { listener(item) }
    }
}

/** The offered intervals, the subscription's own selected. */
fun IntervalLoadJob(model: EditIntervalShopifyViewModel, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    model.loadIntervals()
}

/** The view's diaper count for the first order. */
fun IntervalTotalJob(fragment: EditIntervalSheetFragment, total: Ref.IntRef, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    (fragment.binding.intervalView as ConfigIntervalItemsView).totalDiaperCount = total.element
}

/** A changed interval reloads the subscription screens, and the sheet closes. */
fun IntervalEventsJob(fragment: EditIntervalSheetFragment, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.getIntervalViewModel().events.collect {
        val shared = ViewModelProvider(fragment.requireActivity())[SubscriptionsSharedViewModel::class.java]
        shared.subscriptionUpdated.value = OneShot(true)
        shared.subscriptionsUpdated.value = OneShot(true)
        fragment.dismiss()
    }
}

/** The sheet's actions: 0 a tapped interval is saved, 1 the loading state, 2 the intervals into the view. */
class IntervalSheetAction(val fragment: EditIntervalSheetFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.getIntervalViewModel().updateInterval((value as IntervalItem).interval)
            1 -> {
                val loading = (value as Event<*>?)?.peekContent() == true
                fragment.binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
            }
            else -> (fragment.binding.intervalView as ConfigIntervalItemsView).showIntervals(value as List<Any?>?)
        }
    }
}
