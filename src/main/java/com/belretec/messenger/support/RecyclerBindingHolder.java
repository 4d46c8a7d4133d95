package com.belretec.messenger.support;

/**
 * Most basic recycler view holder that takes a viewbinding object.
 */
public final class RecyclerBindingHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ListItemPartnerBinding binding;

    public RecyclerBindingHolder(ListItemPartnerBinding binding) {
        // A null binding fails here with NullPointerException, because root is read before the
        // holder is built.
        super(binding.root);
        this.binding = binding;
    }
}
