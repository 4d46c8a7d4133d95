/*
 * Holds one price row's separator and four text views as final fields, set once by the constructor
 * with no lookups or null checks, and hands the row's ConstraintLayout out through ViewBinding's
 * getRoot.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// The view binding of view_price_row_item (PriceRowItemView looks the views up itself).
public final class PriceRowItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View separator;
    public final TextView tvDescription;
    public final TextView tvPrice;
    public final TextView tvSubDescription;
    public final TextView tvTitle;

    public PriceRowItemBinding(ConstraintLayout rootView, View separator, TextView tvDescription, TextView tvPrice,
            TextView tvSubDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.separator = separator;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
        this.tvSubDescription = tvSubDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the layout
     * type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
