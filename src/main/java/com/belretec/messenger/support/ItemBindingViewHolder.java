/*
 * Wraps an ItemBinding in a RecyclerView holder whose item view is the binding's root.
 */
package com.belretec.messenger.support;

public final class ItemBindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{
    public final ItemBinding binding;
    
    public ItemBindingViewHolder(final ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
