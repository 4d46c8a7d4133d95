package com.belretec.messenger.support;

import android.view.View;

/**
 * binding is null after construction and stays so until assigned.
 */
public final class ChatViewHolder extends androidx.recyclerview.widget.g {
    public TpInfoBinding binding;

    public ChatViewHolder(View view) {
        super(view);
    }
}
