/*
 * A RecyclerView holder for a given row view, adding nothing to the base holder.
 */
package com.belretec.messenger.support;

import android.view.View;

public final class ViewBinderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ViewBinderViewHolder(View view) {
        super(view);
    }
}
