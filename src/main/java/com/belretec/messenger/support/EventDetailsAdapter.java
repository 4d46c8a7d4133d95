/*
 * List adapter that shows each string item as one line of text in a TextView inflated from the
 * event-details row layout. Each bound string goes through StringUtils.trim before being set, and
 * the listener passed in goes straight to the base adapter.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class EventDetailsAdapter extends ListAdapterBase {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EventDetailsHolder eventDetailsHolder = (EventDetailsHolder) viewHolder;
        Intrinsics.checkNotNullParameter(eventDetailsHolder, "holder");
        TextView textView = eventDetailsHolder.binding.textView;
        Object item = getItem(i);
        // The item must be a non-null String; null fails this check and any other type fails the
        // cast.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        textView.setText(StringUtils.trim((String) item).toString());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = CodeHelpers.inflateView(viewGroup, R.layout.list_item_event_details, viewGroup, false);
        // The row layout's root must itself be a TextView; a null inflation result is reported as
        // rootView.
        if (inflate != null) {
            return new EventDetailsHolder(new TextViewTarget((TextView) inflate, 0));
        }
        throw new NullPointerException("rootView");
    }

    public EventDetailsAdapter(ViewHolderBase listener) {
        super(listener);
    }
}
