package com.belretec.messenger.support;

import android.view.View;

public final class ItemViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemViewHolder4(View view) {
        super(view);
    }
}
