package com.belretec.messenger.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of dixa_host_fragment_layout (missing from the first commit; written as view binding
 * generates it): the host's container, which is the layout's root.
 */
public final class DixaHostFragmentLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout dixaHostFragment;

    private DixaHostFragmentLayoutBinding(FrameLayout rootView, FrameLayout dixaHostFragment) {
        this.rootView = rootView;
        this.dixaHostFragment = dixaHostFragment;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DixaHostFragmentLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout container = (FrameLayout) rootView;
        return new DixaHostFragmentLayoutBinding(container, container);
    }
}
