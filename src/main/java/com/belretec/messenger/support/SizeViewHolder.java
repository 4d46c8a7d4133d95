/*
 * Caches the six child views of one size row so an adapter can fill them without repeated lookups:
 * title, weight and amount texts, a color view, a holder layout and a card. Each view is found
 * once in the constructor by resource id and checked for null.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class SizeViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE;
    public final TextView sizeTitleView;
    public final TextView weightView;
    public final TextView amountView;
    public final View colorView;
    public final RelativeLayout holderView;
    public final CardView cardView;

    static {
        // 0 is also the item view type a RecyclerView adapter reports when getItemViewType is not
        // overridden.
        DEFAULT_TYPE = 0;
    }

    /**
     * The view passed in must contain all six ids. A missing one makes checkNotNullExpressionValue
     * throw NullPointerException here, so a layout mismatch fails when the holder is created, not
     * on first bind.
     */
    public SizeViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.sizeTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // Each cast assumes its id names a view of the expected class; a different widget type
        // throws ClassCastException.
        sizeTitleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.weightText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        weightView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.amountText);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        amountView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.colorHolder);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        // Kept as a plain View, so any widget type under this id is accepted.
        colorView = findViewById4;
        View findViewById5 = view.findViewById(R.id.holder);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        holderView = (RelativeLayout) findViewById5;
        View findViewById6 = view.findViewById(R.id.cardView);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        cardView = (CardView) findViewById6;
    }
}
