/*
 * RecyclerView holder that uses the binding's root, cast to RadioButton, as its item view and
 * keeps the binding.
 */
package com.belretec.messenger.support;

import android.widget.RadioButton;

public final class RadioViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final InfoBoxBinding binding;

    public RadioViewHolder(InfoBoxBinding binding) {
        super((RadioButton) binding.root);
        this.binding = binding;
    }
}
