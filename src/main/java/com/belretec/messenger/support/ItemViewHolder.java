/*
 * Wraps one item view for a recycler adapter and carries a mutable VideoBinding reference that is
 * null until assigned.
 */
package com.belretec.messenger.support;

import android.view.View;

public final class ItemViewHolder extends androidx.recyclerview.widget.g {

    public VideoBinding binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
