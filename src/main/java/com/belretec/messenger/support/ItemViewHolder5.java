/*
 * Wraps one shop result row binding in a RecyclerView holder, using the binding's rootView as the
 * item view and keeping the binding for the adapter.
 */
package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {
    public final ItemShopResultBinding binding;

    public ItemViewHolder5(ItemShopResultBinding itemShopResultBinding) {
        super(itemShopResultBinding.rootView);
        binding = itemShopResultBinding;
    }
}
