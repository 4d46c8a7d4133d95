/*
 * Adapts a ConstraintLayout to ViewProvider; getView returns the layout given to the constructor
 * on every call, never a new view.
 */
package com.belretec.messenger.support;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutWrapper implements ViewProvider {
    public final ConstraintLayout layout;

    @Override
    public final View getView() {
        return this.layout;
    }

    public LayoutWrapper(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }
}
