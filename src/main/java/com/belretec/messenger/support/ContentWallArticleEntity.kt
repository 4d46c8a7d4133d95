package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse

/** Written for the build: a row of the RoomArticle table (RoomEntityInserter binds its fields). */
data class ContentWallArticleEntity(
    @JvmField val articleId: String,
    @JvmField val syncTime: Long,
    @JvmField val article: ContentWallArticleResponse?,
)
