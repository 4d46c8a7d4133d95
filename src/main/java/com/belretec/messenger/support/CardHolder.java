/*
 * RecyclerView holder that keeps a StoreItemBinding; the binding's root is cast to CardView and
 * becomes the item view.
 */
package com.belretec.messenger.support;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final StoreItemBinding binding;

    public CardHolder(StoreItemBinding multiLayoutBinding) {
        super((CardView) multiLayoutBinding.root);
        this.binding = multiLayoutBinding;
    }
}
