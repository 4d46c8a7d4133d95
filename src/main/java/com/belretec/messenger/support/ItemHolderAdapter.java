package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolderAdapter extends RecyclerView.ViewHolder {
    public final ItemBinding source;

    /**
     * The item view is the binding's root, and the binding is kept for later access.
     */
    public ItemHolderAdapter(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.source = itemBinding;
    }
}
