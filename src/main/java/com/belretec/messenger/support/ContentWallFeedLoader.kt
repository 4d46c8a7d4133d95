/*
 * Fetches the content wall feed and reports progress to a flow collector: loading first, then
 * either a failure mapped from the response or exception, or success followed by caching. On
 * success the response items replace the stored ones: each is inserted with its id and the current
 * time, then rows whose ids are not in the response are removed.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.belretec.messenger.support.ErrorMapper as ApiErrors
import com.belretec.messenger.support.RoomContentWallItem as ContentWallItemEntity
import kotlinx.coroutines.flow.FlowCollector

import java.util.ArrayList

internal suspend fun ContentWallRepository.loadContentWallFeed(collector: FlowCollector<Any>) {
    collector.emit(ResourceLoading())
    // Marks a collector call in progress, so a throw from emit is rethrown instead of being
    // answered with another emit, which Flow's exception transparency forbids.
    var emitting = false
    try {
        val response = contentWallApi.api.getContentWallFeed()
        if (!response.isSuccessful) {
            emitting = true
            collector.emit(ResourceFailure(ApiErrors.fromResponse(response)))
            emitting = false
        } else {
            val items = response.body() as ArrayList<ContentWallItem>?
            emitting = true
            // Success is emitted before caching, so a database exception afterwards still reaches
            // the catch and emits a failure as well; a null body skips caching entirely.
            collector.emit(ResourceSuccess(Unit))
            emitting = false
            if (items == null) {
                return
            }
            val dao = database.getHistoryDao()
            val entries = items.map {
                ContentWallItemEntity(
                    it.id ?: "",
                    System.currentTimeMillis(),
                    it
                )
            }
            dao.insertAll(entries)
            val ids = items.map { it.id ?: "" }
            dao.removeAllExcept(ids)
        }
    } catch (e: Throwable) {
        if (emitting) throw e
        collector.emit(ResourceFailure(ApiErrors.fromThrowable(e)))
    }
}
