/*
 * RecyclerView adapter whose rows are ViewBinder items paged in through an AsyncPagingDataDiffer.
 * Each item supplies its own view type and layout resource and binds or rebinds itself onto the
 * holder's view, so the adapter keeps no per-type logic. The differ computes diffs on the default
 * dispatcher and posts list updates to this adapter on the main dispatcher; its load states are
 * exposed as the state flow and through addSnapshotListener. The constructor starts with the
 * PREVENT restoration policy and registers an insertion observer and a load-state listener on this
 * adapter.
 */
package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.AsyncPagingDataDiffer;
import androidx.paging.CombinedLoadStates;
import androidx.paging.ItemSnapshotList;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableAdapter extends RecyclerView.Adapter {
    public boolean restorationPolicySet;
    public final AsyncPagingDataDiffer<Object> store;
    public final Flow<CombinedLoadStates> state;

    public ComposableAdapter() {
        super();
        BinderDiffCallback diffCallback = new BinderDiffCallback();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Diffing runs on the default dispatcher, while the main dispatcher delivers changes to
        // the AdapterListUpdateCallback.
        CoroutineDispatcher workerDispatcher = Dispatchers.getDefault();
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        Intrinsics.checkNotNullParameter(workerDispatcher, "workerDispatcher");
        this.store = new AsyncPagingDataDiffer<>(diffCallback, new AdapterListUpdateCallback(this), mainDispatcher, workerDispatcher);
        // Calls super directly so restorationPolicySet stays false; only calls through this
        // class's override set that flag, not this initial PREVENT.
        super.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
        registerAdapterDataObserver(new RestoreOnInsertObserver(this));
        addSnapshotListener(new StateRestorationObserver(this));
        // Collectors of state see the same CombinedLoadStates that snapshot listeners receive.
        this.state = this.store.getLoadStateFlow();
    }

    public final void addSnapshotListener(Function1<CombinedLoadStates, kotlin.Unit> function1) {
        // A listener added after the first load receives the current state right away; before
        // the first load there is no state to replay, so nothing is sent (the differ does both).
        this.store.addLoadStateListener(function1);
    }

    public final Object getItem(int i) {
        // The differ marks the lookup so that it counts as an access that may trigger a load.
        return this.store.getItem(i);
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.store.getItemCount();
    }

    @Override // RecyclerView.Adapter
    public final int getItemViewType(int i) {
        Object item = getItem(i);
        // A placeholder position holds a null item, and this fails, because the view type can only
        // come from the item itself.
        Intrinsics.checkNotNull(item);
        return ((ViewBinder) item).getViewType();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewBinderViewHolder holder = (ViewBinderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNull(item);
        ViewBinder viewBinder = (ViewBinder) item;
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        viewBinder.bind(view);
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Only the view type number reaches this method, so the layout is found by scanning the
        // loaded snapshot for the first item with that type; items sharing a view type must share
        // a layout.
        ItemSnapshotList itemSnapshotList = this.store.snapshot();
        ArrayList list = new ArrayList<>(itemSnapshotList.getItems());
        Iterator it = list.iterator();
        Object match;
        // Example: loaded items with types [3, 7, 7] and i = 7 pick the second item; if no loaded
        // item has type i, match stays null and the check below throws.
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            Object next = it.next();
            if (((ViewBinder) next).getViewType() == i) {
                match = next;
                break;
            }
        }
        Intrinsics.checkNotNull(match);
        // attachToRoot is false so the parent only supplies layout params; RecyclerView attaches
        // the view itself.
        View inflate = from.inflate(((ViewBinder) match).getLayoutRes(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(layoutId, parent, false)");
        return new ViewBinderViewHolder(inflate);
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ViewBinderViewHolder holder = (ViewBinderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means a full bind, the same as the two-argument overload.
        if (list.isEmpty()) {
            Object item = getItem(i);
            Intrinsics.checkNotNull(item);
            ViewBinder viewBinder = (ViewBinder) item;
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            viewBinder.bind(view);
            return;
        }
        // Only the first payload is passed to rebind, and unlike a full bind, a null item here is
        // skipped rather than failing.
        Object payload = CollectionsKt.firstOrNull(list);
        if (payload != null) {
            ViewBinder viewBinder2 = (ViewBinder) getItem(i);
            if (viewBinder2 != null) {
                View view2 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
                viewBinder2.rebind(payload, view2);
            }
        }
    }

    @Override // RecyclerView.Adapter
    public final void setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy policy) {
        Intrinsics.checkNotNullParameter(policy, "strategy");
        this.restorationPolicySet = true;
        super.setStateRestorationPolicy(policy);
    }
}
