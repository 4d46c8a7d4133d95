package com.belretec.messenger.support;

import com.belretec.messenger.support.b90;

public final class ContentWallViewHolder extends androidx.recyclerview.widget.g {
    public final ContentWallItemBinding binding;
    public final ContentWallClickHandler clickListener;
    public static final int VIEW_TYPE = 0;

    public ContentWallViewHolder(ContentWallItemBinding binding, ContentWallItemListener contentWallItemListener) {
        super(binding.root);
        b90.f(contentWallItemListener, "contentWallClickListener");
        this.binding = binding;
        this.clickListener = (ContentWallClickHandler) contentWallItemListener;
    }
}
