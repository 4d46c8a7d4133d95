package com.belretec.messenger.support;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/** Written: StoreRetailerAdapter's row, a CardView with the retailer's logo (binding.contentView). */
public final class RetailerViewHolder extends RecyclerView.ViewHolder {
    public final StoreItemBinding binding;

    public RetailerViewHolder(StoreItemBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
