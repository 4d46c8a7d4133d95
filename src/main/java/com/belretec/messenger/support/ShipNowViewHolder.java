/*
 * Holds one content-wall row: the binding whose root becomes the item view, and the listener that
 * taps on the row go to.
 */
package com.belretec.messenger.support;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ShipNowViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_CONTENT_WALL = 0;

    public final BindingView binding;

    public final ContentWallItemListener contentWallClickListener;

    public ShipNowViewHolder(BindingView receiptRegistrationOverlay, ContentWallItemListener contentWallClickListener) {
        super(receiptRegistrationOverlay.root);
        // A null listener throws here, after super has already read the binding's root, so a null
        // binding fails there first.
        Intrinsics.checkNotNullParameter(contentWallClickListener, "contentWallClickListener");
        this.binding = receiptRegistrationOverlay;
        this.contentWallClickListener = contentWallClickListener;
    }
}
