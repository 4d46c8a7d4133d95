package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem

/** Written for the build: a row of the RoomBookMarksItem table (RoomEntityInserter binds its fields). */
data class ContentWallSavedItem(
    @JvmField val contentId: String,
    @JvmField val syncTime: Long,
    @JvmField val contentWallItem: ContentWallItem?,
)
