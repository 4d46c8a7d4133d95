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
        switch (this.kind) {
            case 0:
                AlbumPhotoAdapter albumPhotoAdapter = this.owner;
                Intrinsics.checkNotNullParameter(albumPhotoAdapter, "this$0");
                AlbumListItem item = this.item;
                // A null item passes the constructor but throws here when clicked.
                Intrinsics.checkNotNull(item);
                albumPhotoAdapter.getClickListener().invoke(item);
                return;
            case 1:
                AlbumPhotoAdapter albumPhotoAdapter2 = this.owner;
                Intrinsics.checkNotNullParameter(albumPhotoAdapter2, "this$0");
                AlbumListItem item2 = this.item;
                Intrinsics.checkNotNull(item2);
                albumPhotoAdapter2.getClickListener().invoke(item2);
                return;
            default:
                AlbumPhotoAdapter albumPhotoAdapter3 = this.owner;
                Intrinsics.checkNotNullParameter(albumPhotoAdapter3, "this$0");
                AlbumListItem item3 = this.item;
                Intrinsics.checkNotNull(item3);
                albumPhotoAdapter3.getClickListener().invoke(item3);
                return;
        }
    }
}
