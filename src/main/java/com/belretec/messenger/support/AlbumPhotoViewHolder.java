/*
 * Holds an album photo cell's binding for the adapter. The binding's root becomes the item view,
 * and the binding is kept for rebinding.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.databinding.ListItemAlbumPhotoBinding;

public final class AlbumPhotoViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ListItemAlbumPhotoBinding binding;

    public AlbumPhotoViewHolder(ListItemAlbumPhotoBinding expandedItemBinding) {
        super(expandedItemBinding.getRoot());
        this.binding = expandedItemBinding;
    }
}
