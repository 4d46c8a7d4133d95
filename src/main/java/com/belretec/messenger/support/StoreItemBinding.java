package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;

/**
 * Written: the form of MultiLayoutBinding (a binding of many unrelated layouts whose others need
 * classes not in the build) that the store finder's rows use: a CardView root and its one view.
 */
public final class StoreItemBinding {
    public final int variant;
    public final ViewGroup root;
    public final View contentView;

    public StoreItemBinding(final int variant, final View contentView, final ViewGroup root) {
        this.variant = variant;
        this.root = root;
        this.contentView = contentView;
    }
}
