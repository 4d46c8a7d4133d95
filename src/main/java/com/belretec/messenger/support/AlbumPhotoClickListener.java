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

    public AlbumPhotoClickListener(AlbumPhotoAdapter albumPhotoAdapter, AlbumListItem emptyBase2, int i) {
        this.kind = i;
        this.owner = albumPhotoAdapter;
        this.item = emptyBase2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlbumPhotoAdapter albumPhotoAdapter = this.owner;
                Intrinsics.checkNotNullParameter(albumPhotoAdapter, "this$0");
                AlbumListItem emptyBase2 = this.item;
                // A null item passes the constructor but throws here when clicked.
                Intrinsics.checkNotNull(emptyBase2);
                albumPhotoAdapter.getClickListener().invoke(emptyBase2);
                return;
            case 1:
                AlbumPhotoAdapter albumPhotoAdapter2 = this.owner;
                Intrinsics.checkNotNullParameter(albumPhotoAdapter2, "this$0");
                AlbumListItem emptyBase22 = this.item;
                Intrinsics.checkNotNull(emptyBase22);
                albumPhotoAdapter2.getClickListener().invoke(emptyBase22);
                return;
            default:
                AlbumPhotoAdapter albumPhotoAdapter3 = this.owner;
                Intrinsics.checkNotNullParameter(albumPhotoAdapter3, "this$0");
                AlbumListItem emptyBase23 = this.item;
                Intrinsics.checkNotNull(emptyBase23);
                albumPhotoAdapter3.getClickListener().invoke(emptyBase23);
                return;
        }
    }
}
