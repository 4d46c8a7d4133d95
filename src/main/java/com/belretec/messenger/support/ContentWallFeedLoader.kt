package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem

import java.util.ArrayList

internal suspend fun ContentWallRepository.loadContentWallFeed(collector: DS) {
    // Loading is emitted first, so collectors see it even if the request throws.
    collector.d(ResourceLoading())
    try {
        val response = contentWallApi.service.getContentWallFeed()
        if (!response.a.isSuccessful) {
            collector.d(ResourceFailure(ApiErrors.fromResponse(response)))
        } else {
            val items = response.b as ArrayList<ContentWallItem>?
            collector.d(ResourceSuccess(Unit))
            if (items == null) {
                return
            }
            val dao = database.contentWallDao()
            // Null ids become empty strings, and each entity is stamped with the current time.
            val entries = items.map {
                ContentWallItemEntity(
                    it.id ?: "",
                    System.currentTimeMillis(),
                    it
                )
            }
            KN1.a(dao.db, ContentWallDaoCall(dao, entries, 0))
            val ids = items.map { it.id ?: "" }
            KN1.a(dao.db, ContentWallDaoCall(dao, ids, 1))
        }
    } catch (e: Throwable) {
        collector.d(ResourceFailure(ThrowableErrorMapper(e).error as ApiError))
    }
}
