/*
 * Recycler view holder whose item view is the banner binding's root; it keeps that binding and a
 * click listener.
 */
package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ContentWallViewHolder extends RecyclerView.ViewHolder {
    public final CooperationBannerBinding binding;
    public final ContentWallItemListener clickListener;
    public static final int VIEW_TYPE = 0;

    public ContentWallViewHolder(CooperationBannerBinding binding, ContentWallItemListener contentWallItemListener) {
        super(binding.root);
        // A null listener throws here, before either field is assigned.
        Intrinsics.checkNotNullParameter(contentWallItemListener, "contentWallClickListener");
        this.binding = binding;
        this.clickListener = contentWallItemListener;
    }
}
