/*
 * RecyclerView holder that keeps a FeedbackCommentBinding and uses its root, cast to CardView, as
 * the item view.
 */
package com.belretec.messenger.support;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardHolder2 extends RecyclerView.ViewHolder {

    public final FeedbackCommentBinding binding;

    public CardHolder2(FeedbackCommentBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
