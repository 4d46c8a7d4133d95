package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.databinding.ListItemAlbumPhotoBinding;

public final class CardViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ListItemAlbumPhotoBinding binding;

    public CardViewHolder4(ListItemAlbumPhotoBinding expandedItemBinding) {
        super(expandedItemBinding.getRoot());
        this.binding = expandedItemBinding;
    }
}
