/*
 * Holds the views of one list item layout, a root RelativeLayout plus two buttons, three text
 * views and two image views, and exposes the root as its view. The variant number is stored, but
 * getView returns the same root for every value.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListItemHolder implements ViewProvider {
    public final int variant;
    public final RelativeLayout root;
    public final Button primaryButton;
    public final TextView textView;
    public final ImageView imageView;
    public final ImageView secondImageView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final Button secondaryButton;

    /**
     * Arguments map in order onto root, primaryButton, textView, imageView, secondImageView,
     * secondTextView, thirdTextView and secondaryButton.
     */
    public ListItemHolder(RelativeLayout relativeLayout, Button button, TextView textView, ImageView imageView,
                          ImageView imageView2, TextView textView2, TextView textView3, Button button2, int variant) {
        this.variant = variant;
        this.root = relativeLayout;
        this.primaryButton = button;
        this.textView = textView;
        this.imageView = imageView;
        this.secondImageView = imageView2;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.secondaryButton = button2;
    }

    @Override
    public final View getView() {
        // Every variant uses the same root layout.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

}
