package com.belretec.messenger.support;

import androidx.cardview.widget.CardView;

public final class CardHolder extends androidx.recyclerview.widget.g {
    public final MultiLayoutBinding binding;

    public CardHolder(MultiLayoutBinding multiLayoutBinding) {
        // The binding root must be a CardView, or this cast throws.
        super((CardView) multiLayoutBinding.root);
        this.binding = multiLayoutBinding;
    }
}
