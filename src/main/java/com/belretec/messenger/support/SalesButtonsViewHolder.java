/*
 * RecyclerView holder that keeps the item's view binding and a content-wall click listener.
 */
package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class SalesButtonsViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_CONTENT = 0;
    public final SingleViewBinding binding;
    public final ContentWallItemListener clickListener;

    public SalesButtonsViewHolder(SingleViewBinding infoBoxBinding, ContentWallItemListener contentWallItemListener) {
        // The binding root is cast to RecyclerView and becomes the item view. A null listener
        // fails the check after the super call but before either field is assigned.
        super((RecyclerView) infoBoxBinding.root);
        Intrinsics.checkNotNullParameter(contentWallItemListener, "contentWallClickListener");
        this.binding = infoBoxBinding;
        this.clickListener = contentWallItemListener;
    }
}
