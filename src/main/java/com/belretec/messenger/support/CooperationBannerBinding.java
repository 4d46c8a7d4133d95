/*
 * Holds the views of one banner layout: a root ConstraintLayout with its button, icon, title and
 * subtitle. getView exposes the root as the binding's view.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CooperationBannerBinding implements ViewProvider {
    public final int kind;
    public final ConstraintLayout root;
    public final Button button;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public CooperationBannerBinding(ConstraintLayout root, Button button, ImageView icon, TextView title, TextView subtitle, int kind) {
        this.kind = kind;
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final View getView() {
        // Both branches return root, so kind never changes the result.
        switch (this.kind) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
