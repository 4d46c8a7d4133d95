/*
 * Recycler view holder that hands its binding's root, cast to MaterialCardView, to the superclass
 * and keeps the binding for later use.
 */
package com.belretec.messenger.support;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder3 extends androidx.recyclerview.widget.g {

    public final MultiLayoutBinding binding;

    public CardViewHolder3(MultiLayoutBinding multiLayoutBinding) {
        super((MaterialCardView) multiLayoutBinding.root);
        this.binding = multiLayoutBinding;
    }
}
