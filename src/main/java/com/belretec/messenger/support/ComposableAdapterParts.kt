package com.belretec.messenger.support

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/*
 * ComposableAdapter's differ callback and its first-insert observer (missing from the first commit:
 * kind 20 of DiffCallback2, the switch's default case, and kind 2 of AdapterObserver, which is another
 * class in the tree). Written from ComposableAdapter, their only caller.
 */

/** Items are the same binder when they hold the same item; contents when the items are equal. */
class BinderDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as ViewBinder).item === (newItem as ViewBinder).item

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as ViewBinder).item == (newItem as ViewBinder).item
}

/**
 * Once the first items arrive, a state restoration left at PREVENT by the constructor is allowed;
 * the observer then removes itself.
 */
class RestoreOnInsertObserver(private val adapter: ComposableAdapter) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (adapter.stateRestorationPolicy == RecyclerView.Adapter.StateRestorationPolicy.PREVENT && !adapter.restorationPolicySet) {
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
        adapter.unregisterAdapterDataObserver(this)
    }
}
