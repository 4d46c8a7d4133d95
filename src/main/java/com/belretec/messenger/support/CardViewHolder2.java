/*
 * Recycler item holder keeping a c2 binding whose b field, cast to CardView, is its item view.
 */
package com.belretec.messenger.support;

import androidx.cardview.widget.CardView;

public final class CardViewHolder2 extends androidx.recyclerview.widget.g {
    public final c2 binding;

    public CardViewHolder2(c2 viewBinding) {
        super((CardView) viewBinding.b);
        this.binding = viewBinding;
    }
}
