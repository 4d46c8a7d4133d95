package com.norrifen.app.android.lillydoonamesfinderapp.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R

/** Written: the view binding of list_item_album_photo_empty (AlbumPhotoAdapter's placeholder cell). */
class ListItemAlbumPhotoEmptyBinding(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ListItemAlbumPhotoEmptyBinding(inflater.inflate(R.layout.list_item_album_photo_empty, parent, attach) as FrameLayout)
    }
}
