/*
 * A recycler view holder whose item view is the target's textView, with the whole target kept
 * alongside it.
 */
package com.belretec.messenger.support;

public final class TextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextViewTarget delegate;

    public TextViewHolder(TextViewTarget textViewTarget) {
        super(textViewTarget.textView);
        this.delegate = textViewTarget;
    }
}
