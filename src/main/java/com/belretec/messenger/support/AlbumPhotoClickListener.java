/*
 * Forwards a click on an album cell to its adapter's click listener, passing that cell's item. The
 * owner and item are fixed at construction, so each instance serves one cell.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every kind runs the same action and passes the item to the owner's clickListener. kind only
 * tells the creation sites apart.
 */
public final class AlbumPhotoClickListener implements View.OnClickListener {
    public final int kind;
    public final AlbumPhotoAdapter owner;
    public final AlbumListItem item;

    public AlbumPhotoClickListener(AlbumPhotoAdapter albumPhotoAdapter, AlbumListItem item, int i) {
        this.kind = i;
        this.owner = albumPhotoAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // All three branches check the owner and item in the same order and then invoke the
        // listener. A change to one case has to be copied to the others, or the creation sites
        // start to behave differently.
        switch (this.kind) {
            case 0:
                AlbumPhotoAdapter albumPhotoAdapter = this.owner;
                Intrinsics.checkNotNullParameter(albumPhotoAdapter, "this$0");
                AlbumListItem item = this.item;
                // A null item passes the constructor but throws here when clicked.
                Intrinsics.checkNotNull(item);
                // The listener is fetched from the adapter on every click, not captured at
                // construction. A listener the adapter swaps in later still receives the item.
                albumPhotoAdapter.getClickListener().invoke(item);
                return;
            case 1:
                AlbumPhotoAdapter emptySlotAdapter = this.owner;
                Intrinsics.checkNotNullParameter(emptySlotAdapter, "this$0");
                AlbumListItem emptySlotItem = this.item;
                Intrinsics.checkNotNull(emptySlotItem);
                emptySlotAdapter.getClickListener().invoke(emptySlotItem);
                return;
            default:
                AlbumPhotoAdapter photoAdapter = this.owner;
                Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                AlbumListItem photoItem = this.item;
                Intrinsics.checkNotNull(photoItem);
                photoAdapter.getClickListener().invoke(photoItem);
                return;
        }
    }
}
