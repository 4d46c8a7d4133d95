/*
 * Row holder for a RecyclerView that keeps its card item binding and uses the binding's card view
 * as the item view.
 */
package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;

    public CardViewHolder(CardItemBinding binding) {
        super((MaterialCardView) binding.cardView);
        this.binding = binding;
    }
}
