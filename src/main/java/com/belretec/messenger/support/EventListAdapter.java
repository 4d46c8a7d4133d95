/*
 * Adapts a list of ViewBinder items to a RecyclerView, where each item supplies its own view type,
 * layout and binding, so the adapter holds no per-type code. getItemViewType reads the type from
 * the item, and onCreateViewHolder inflates the layout of the first current-list item with that
 * type. The bind methods hand the holder's view back to the item at the position. A payload bind
 * lets the item update the view in place through rebind instead of a full bind.
 */
package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventListAdapter extends ListAdapterBase {

    /**
     * Uses BinderDiffCallback to compare old and new items when a list is submitted.
     */
    public EventListAdapter() {
        super(new BinderDiffCallback());
    }

    public EventListAdapter(DiffUtil.ItemCallback endlessRecyclerViewScrollListener0) {
        super(endlessRecyclerViewScrollListener0);
    }

    /**
     * Full bind: the item at the position draws itself into the holder's view, and the cast
     * expects the holder to have come from onCreateViewHolder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewBinder listItem = (ViewBinder)this.getItem(i);
        View view0 = ((ViewBinderViewHolder)viewHolder).itemView;
        Intrinsics.checkNotNullExpressionValue(view0, "holder.itemView");
        listItem.bind(view0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater0 = LayoutInflater.from(viewGroup.getContext());
        Iterable iterable = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(iterable, "currentList");
        Iterator iterator = iterable.iterator();
        // first item of the current list with the requested view type
        Object item;
        // Linear scan over the current list. The layout comes from an item, not from a type table,
        // so an item with this type must be in the current list when its holder is created, or
        // checkNotNull throws.
        while(true) {
            if(!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();
            if(((ViewBinder)item).getViewType() == viewType) {
                break;
            }
        }
        Intrinsics.checkNotNull(item);
        View view0 = layoutInflater0.inflate(((ViewBinder)item).getLayoutRes(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view0, "layoutInflater.inflate(layoutId, parent, false)");
        return new ViewBinderViewHolder(view0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list0) {
        Intrinsics.checkNotNullParameter(list0, "payloads");
        View view0 = ((ViewBinderViewHolder)viewHolder).itemView;
        // No payloads means a full bind, the same as the two-argument overload.
        if(list0.isEmpty()) {
            ViewBinder listItem0 = (ViewBinder)this.getItem(i);
            Intrinsics.checkNotNullExpressionValue(view0, "holder.itemView");
            listItem0.bind(view0);
            return;
        }
        // Only the last payload is used, and earlier ones for the same position are ignored. A
        // null last payload leaves the view untouched.
        Object object0 = CollectionsKt.lastOrNull(list0);
        if(object0 != null) {
            ViewBinder listItem1 = (ViewBinder)this.getItem(i);
            Intrinsics.checkNotNullExpressionValue(view0, "holder.itemView");
            listItem1.rebind(object0, view0);
        }
    }

    @Override
    public final int getItemViewType(int i) {
        return ((ViewBinder)this.getItem(i)).getViewType();
    }
}
