package com.belretec.messenger.support;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Waits until the container has a parent, then stops listening and hands the holder to the adapter.
 */
public final class FragmentContainerAttacher implements View.OnLayoutChangeListener {

    public final FrameLayout container;
    public final androidx.viewpager2.adapter.a adapter;
    public final FragmentHolder callback;

    public FragmentContainerAttacher(androidx.viewpager2.adapter.a adapter, FrameLayout frameLayout, FragmentHolder holder) {
        this.adapter = adapter;
        container = frameLayout;
        callback = holder;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Layout can fire before the container is attached, so the hand-off waits for a parent.
        if (container.getParent() != null) {
            // The listener is removed first so the adapter gets the holder only once, even if
            // later layout passes fire.
            container.removeOnLayoutChangeListener(this);
            adapter.f(callback);
        }
    }
}
