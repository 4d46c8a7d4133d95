package com.belretec.messenger.support

import java.io.Serializable

/** Written: the photo details sheet's choices, sent back as its fragment result. */
enum class PhotoDetailsMenuData : Serializable {
    DeleteAlbumRequested,
    ExportAllRequested
}
