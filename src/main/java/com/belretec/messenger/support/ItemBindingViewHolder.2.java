package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding so the adapter reaches its views. itemView is binding.root.
 */
public final class ItemBindingViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public ItemBindingViewHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
