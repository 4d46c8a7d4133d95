/*
 * RecyclerView holder whose item view is the binding's root cast to MaterialCardView, keeping the
 * binding for later use.
 */
package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder5 extends RecyclerView.ViewHolder {

    public final FeedbackButtonsBinding binding;

    public CardViewHolder5(FeedbackButtonsBinding feedbackButtonsBinding) {
        super((MaterialCardView) feedbackButtonsBinding.root);
        this.binding = feedbackButtonsBinding;
    }
}
