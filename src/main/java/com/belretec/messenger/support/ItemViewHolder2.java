package com.belretec.messenger.support;

/**
 * View holder bound to an item binding.
 */
public final class ItemViewHolder2 extends androidx.recyclerview.widget.g {

    public final ItemBinding binding;

    public ItemViewHolder2(ItemBinding itemBinding) {

        super(itemBinding.root);
        binding = itemBinding;
    }
}
