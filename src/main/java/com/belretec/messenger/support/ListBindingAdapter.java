/*
 * RecyclerView view holder whose item view is the binding's root; it keeps the binding so bind
 * code can reach its views.
 */
package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBindingAdapter extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public ListBindingAdapter(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
