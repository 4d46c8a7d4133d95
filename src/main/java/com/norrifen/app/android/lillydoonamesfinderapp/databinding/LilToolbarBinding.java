package com.norrifen.app.android.lillydoonamesfinderapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

// The view binding of lil_toolbar, written by hand (no binding generator here) with the views that
// LilToolbar reads through it; bind fails with the name of the first one missing.
public final class LilToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View divider;
    public final ImageView ivSuperlike;

    private LilToolbarBinding(LinearLayout rootView, View divider, ImageView ivSuperlike) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivSuperlike = ivSuperlike;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LilToolbarBinding bind(View rootView) {
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.iv_superlike;
            ImageView ivSuperlike = ViewBindings.findChildViewById(rootView, id);
            if (ivSuperlike != null) {
                return new LilToolbarBinding((LinearLayout) rootView, divider, ivSuperlike);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
