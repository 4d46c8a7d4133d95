package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each item is a ViewBinder that supplies its own view type, layout and binding, so the adapter
 * has no per-type code.
 */
public final class ComposableAdapter extends RecyclerView.Adapter {
    public boolean restorationPolicySet;
    public final ItemStore store;
    public final FlowWrapper4 state;

    public ComposableAdapter() {
        super();
        DiffCallback2 diffCallback2 = new DiffCallback2(20);
        DefaultDispatcher defaultDispatcher = Defaults4.primaryDefault;
        MainDispatcher mainDispatcher = MainDispatchers.main;
        DefaultDispatcher workerDispatcher = Defaults4.primaryDefault;
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        Intrinsics.checkNotNullParameter(workerDispatcher, "workerDispatcher");
        this.store = new ItemStore(diffCallback2, new MultiAdapter(5, this), mainDispatcher, workerDispatcher);
        // This calls super directly so restorationPolicySet stays false until a caller picks a
        // policy.
        super.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT);
        registerAdapterDataObserver(new AdapterObserver(2, this));
        addSnapshotListener(new StateRestorationObserver(this));
        this.state = (FlowWrapper4) this.store.stateFlow;
    }

    public final void addSnapshotListener(Function1 function1) {
        ItemStore itemStore = this.store;
        itemStore.getClass();
        PagedItemDiffer differ = (PagedItemDiffer) itemStore.differ;
        differ.getClass();
        LoadStateCollector collector = differ.loadStateCollector;
        collector.getClass();
        collector.listeners.add(function1);
        CombinedState combinedState;
        // Before the first load there is no state to replay, so nothing is sent.
        if (!collector.initialized) {
            combinedState = null;
        } else {
            combinedState = new CombinedState(collector.refresh, collector.prepend, collector.append, collector.source, collector.mediator);
        }
        // A listener added after the first load receives the current state right away
        if (combinedState != null) {
            function1.invoke(combinedState);
        }
    }

    public final Object getItem(int i) {
        ItemStore itemStore = this.store;
        itemStore.getClass();
        try {
            // The flag stays set only for this lookup and is reset in finally even if getItem
            // throws.
            itemStore.accessingItem = true;
            return ((PagedItemDiffer) itemStore.differ).getItem(i);
        } finally {
            itemStore.accessingItem = false;
        }
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return ((PagedItemDiffer) this.store.differ).snapshotList.size();
    }

    @Override // RecyclerView.Adapter
    public final int getItemViewType(int i) {
        Object item = getItem(i);
        Intrinsics.checkNotNull(item);
        // A null item fails this check and throws.
        return ((ViewBinder) item).getViewType();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder4 itemViewHolder4 = (ItemViewHolder4) viewHolder;
        Intrinsics.checkNotNullParameter(itemViewHolder4, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNull(item);
        ViewBinder viewBinder = (ViewBinder) item;
        View view = itemViewHolder4.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        viewBinder.bind(view);
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Only the view type is known here, so the layout comes from the first binder in the
        // current snapshot with that type. Each view holder creation is a linear scan.
        ItemSnapshotList itemSnapshotList = ((PagedItemDiffer) this.store.differ).snapshotList;
        int leadingCount = itemSnapshotList.leadingCount;
        int trailingCount = itemSnapshotList.trailingCount;
        ArrayList pages = itemSnapshotList.pages;
        ArrayList list = new ArrayList<>();
        for (ItemPage page : (ArrayList<ItemPage>) pages) {
            CollectionAppender.addAll(list, (Iterable) page.items);
        }
        Iterator it = new ItemSnapshot(list, leadingCount, trailingCount).items.iterator();
        Object match;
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
        // If no loaded item has this view type, this throws.
        Intrinsics.checkNotNull(match);
        View inflate = from.inflate(((ViewBinder) match).getLayoutRes(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(layoutId, parent, false)");
        return new ItemViewHolder4(inflate);
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ItemViewHolder4 itemViewHolder4 = (ItemViewHolder4) viewHolder;
        Intrinsics.checkNotNullParameter(itemViewHolder4, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Empty payloads mean a full bind, the same as the two-argument overload.
        if (list.isEmpty()) {
            Object item = getItem(i);
            Intrinsics.checkNotNull(item);
            ViewBinder viewBinder = (ViewBinder) item;
            View view = itemViewHolder4.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            viewBinder.bind(view);
            return;
        }
        // A null payload or a null item skips binding entirely and leaves the view as it was.
        Object payload = CollectionUtils2.elementOrNull(list);
        if (payload != null) {
            ViewBinder viewBinder2 = (ViewBinder) getItem(i);
            if (viewBinder2 != null) {
                View view2 = itemViewHolder4.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
                viewBinder2.rebind(payload, view2);
            }
        }
    }

    @Override // RecyclerView.Adapter
    public final void setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy policy) {
        Intrinsics.checkNotNullParameter(policy, "strategy");
        // Records that a policy was chosen explicitly rather than left at the constructor default.
        this.restorationPolicySet = true;
        super.setStateRestorationPolicy(policy);
    }
}
