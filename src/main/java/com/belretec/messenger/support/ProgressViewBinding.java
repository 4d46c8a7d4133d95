package com.belretec.messenger.support;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for a progress bar and its title. getRoot returns the ConstraintLayout passed in as
 * root.
 */
public final class ProgressViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progress;
    public final TextView title;

    public ProgressViewBinding(ConstraintLayout root, ProgressBar progress, TextView textView) {
        this.root = root;
        this.progress = progress;
        this.title = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
