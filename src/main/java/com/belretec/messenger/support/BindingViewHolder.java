/*
 * Wraps an ItemBinding, handing its root view to the superclass and keeping the binding.
 */
package com.belretec.messenger.support;

public final class BindingViewHolder extends androidx.recyclerview.widget.g {
    public final ItemBinding binding;

    public BindingViewHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
