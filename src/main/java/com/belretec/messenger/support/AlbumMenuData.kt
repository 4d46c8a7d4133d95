package com.belretec.messenger.support

import java.io.Serializable

/** Written: the album menu sheet's choices (AlbumMenuItemClickListener's rows), sent back as its fragment result. */
enum class AlbumMenuData : Serializable {
    DELETE_ALBUM,
    EXPORT_ALL,
    REMINDERS,
    INVITE_PARTNER
}
