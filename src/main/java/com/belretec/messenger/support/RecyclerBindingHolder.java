package com.belretec.messenger.support;

/**
 * Most basic recycler view holder that takes a viewbinding object.
 */
public final class RecyclerBindingHolder extends androidx.recyclerview.widget.g {
    public final RowBinding binding;

    public RecyclerBindingHolder(RowBinding binding) {
        // A null binding fails here with NullPointerException, because root is read before the
        // holder is built.
        super(binding.root);
        this.binding = binding;
    }
}
