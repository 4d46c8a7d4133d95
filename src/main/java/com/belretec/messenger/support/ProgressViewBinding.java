/*
 * Holds typed references to a progress bar and a title text under a ConstraintLayout root; getRoot
 * returns that root, and the static bind builds the holder from an already inflated view.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progress;
    public final TextView title;

    public ProgressViewBinding(ConstraintLayout root, ProgressBar progress, TextView textView) {
        this.root = root;
        this.progress = progress;
        this.title = textView;
    }

    /**
     * Written: binds the progress view that MainNotificationFragment includes (its root,
     * with the progress bar and title ids); a missing view is reported by its id.
     */
    public static ProgressViewBinding bind(View view) {
        int id = com.norrifen.app.android.lillydoonamesfinderapp.R.id.progress;
        // id is reassigned before each lookup, so the exception names the lookup that failed:
        // progress if the first is missing, title if only the second is.
        ProgressBar progress = view.findViewById(id);
        if (progress != null) {
            id = com.norrifen.app.android.lillydoonamesfinderapp.R.id.title;
            TextView title = view.findViewById(id);
            if (title != null) {
                // The passed view itself must be a ConstraintLayout; any other type throws
                // ClassCastException here.
                return new ProgressViewBinding((ConstraintLayout) view, progress, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
