package com.norrifen.app.android.lillydoonamesfinderapp.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R

/** Written: the view binding of list_item_album_take_photo (AlbumPhotoAdapter's first cell). */
class ListItemAlbumTakePhotoBinding(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ListItemAlbumTakePhotoBinding(inflater.inflate(R.layout.list_item_album_take_photo, parent, attach) as FrameLayout)
    }
}
