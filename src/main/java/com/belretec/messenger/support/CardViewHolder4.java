package com.belretec.messenger.support;

import androidx.cardview.widget.CardView;

public final class CardViewHolder4 extends androidx.recyclerview.widget.g {
    public final ExpandedItemBinding binding;

    /**
     * The binding's root view must be a CardView, or the cast throws.
     */
    public CardViewHolder4(ExpandedItemBinding expandedItemBinding) {
        super((CardView) expandedItemBinding.rootView);
        this.binding = expandedItemBinding;
    }
}
