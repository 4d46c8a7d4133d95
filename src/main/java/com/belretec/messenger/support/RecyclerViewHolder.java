/*
 * View holder that keeps the nested RecyclerView found by the list id. The field is null if the
 * layout lacks that view.
 */
package com.belretec.messenger.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final RecyclerView recyclerView;

    public RecyclerViewHolder(View view) {
        super(view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list);
    }
}
