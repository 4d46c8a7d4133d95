/*
 * Recycler view holder for an expandable header row. It looks up the header container, title, icon
 * and nested list once, and carries its own status adapter and an expanded flag that starts false.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each holder gets its own adapter, so the nested list's contents belong to its row and are
     * not shared.
     */
    public final StatusAdapter adapter = new StatusAdapter();
    public boolean expanded = false;
    public static final int HEADER_VIEW_TYPE = 0;

    public final RelativeLayout headerContainer;

    public final ImageView iconView;

    public final RecyclerView listView;

    public final TextView titleView;

    public HeaderViewHolder(View view) {
        super(view);
        // Ids come from two resource classes, the app's and the chat library's. Each lookup is
        // cast, so a layout whose view has another type fails here with a ClassCastException.
        View findViewById = view.findViewById(R.id.headerHolder);
        Intrinsics.e(findViewById, "findViewById(...)");
        this.headerContainer = (RelativeLayout) findViewById;
        View findViewById2 = view.findViewById(zendesk.chat.R.id.title);
        Intrinsics.e(findViewById2, "findViewById(...)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(zendesk.chat.R.id.icon);
        Intrinsics.e(findViewById3, "findViewById(...)");
        this.iconView = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.list);
        Intrinsics.e(findViewById4, "findViewById(...)");
        this.listView = (RecyclerView) findViewById4;
    }
}
