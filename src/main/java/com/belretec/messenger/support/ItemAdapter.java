/*
 * Wraps an ItemBinding, handing its root view to the superclass constructor.
 */
package com.belretec.messenger.support;

public final class ItemAdapter extends androidx.recyclerview.widget.g {
    public final ItemBinding binding;

    public ItemAdapter(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
