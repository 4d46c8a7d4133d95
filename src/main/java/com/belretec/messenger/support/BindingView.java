/*
 * Holds a root layout and a button and gives the root back as the provider's view. The mode int
 * only selects a switch branch, and each of the five branches returns the same root, so the stored
 * button is never what getView returns.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BindingView implements ViewProvider {
    public final int mode;
    public final ConstraintLayout root;
    public final Button actionButton;

    public BindingView(ConstraintLayout constraintLayout, Button button, int i) {
        this.mode = i;
        this.root = constraintLayout;
        this.actionButton = button;
    }

    @Override
    public final View getView() {
        switch (this.mode) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return this.root;
            case 3:
                return this.root;
            default:
                return this.root;
        }
    }
}
