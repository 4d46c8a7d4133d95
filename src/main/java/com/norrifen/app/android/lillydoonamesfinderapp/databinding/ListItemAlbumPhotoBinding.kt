/*
 * Holds a photo cell's FrameLayout root together with its photo image and the partner-shared
 * marker image.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.norrifen.app.android.lillydoonamesfinderapp.R

/** Written: the view binding of list_item_album_photo (AlbumPhotoAdapter's photo cell). */
class ListItemAlbumPhotoBinding(val root: FrameLayout, val ivPhoto: ImageView, val ivIsPartnerShared: ImageView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ListItemAlbumPhotoBinding {
            // The inflated result is cast to FrameLayout, so the layout's root must be one.
            val root = inflater.inflate(R.layout.list_item_album_photo, parent, attach) as FrameLayout
            return ListItemAlbumPhotoBinding(root, root.findViewById(R.id.iv_photo), root.findViewById(R.id.iv_is_partner_shared))
        }
    }
}
