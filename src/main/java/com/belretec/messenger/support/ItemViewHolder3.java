package com.belretec.messenger.support;

import android.view.View;

public final class ItemViewHolder3 extends androidx.recyclerview.widget.g {
    /**
     * The ListItem held by this row. It is null until assigned.
     */
    public ListItem boundItem;

    public ItemViewHolder3(View view) {
        super(view);
    }
}
