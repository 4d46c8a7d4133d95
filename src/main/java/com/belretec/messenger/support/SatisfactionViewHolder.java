/*
 * Holds three views set once in the constructor: a BindingRootView root, a FrameLayout container
 * and a TextView. b, required by yk1, returns the root as a View.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SatisfactionViewHolder implements yk1 {
    public final BindingRootView rootView;
    public final FrameLayout container;
    public final TextView textLabel;

    public SatisfactionViewHolder(BindingRootView rootView, FrameLayout container, TextView textLabel) {
        this.rootView = rootView;
        this.container = container;
        this.textLabel = textLabel;
    }

    @Override
    public final View b() {
        return this.rootView;
    }
}
