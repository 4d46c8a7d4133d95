package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemRowBinding implements yk1 {
    public final ImageView icon;
    public final TextView label;
    public final NameSignView2 rootView;

    public ItemRowBinding(NameSignView2 rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.icon = imageView;
        this.label = textView;
    }

    /**
     * Returns the root passed to the constructor. icon and label are kept exactly as given.
     */
    @Override
    public final View b() {
        return this.rootView;
    }
}
