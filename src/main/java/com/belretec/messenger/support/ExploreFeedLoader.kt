/*
 * Loads the explore feed for a category, keeps only items whose type is in excludedTypes, drops
 * sections left empty, then publishes the response and a flat index of its items. Loading events
 * mark the start and end.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.FeedCategory
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.explore.ContentWallExploreViewModel

internal suspend fun ContentWallExploreViewModel.loadExploreFeed(category: FeedCategory) {
    loadingEvents.emit(OneShot(true))
    try {
        val resp = contentWallRepository.dataSource.api.getContentWallExplore(category.category)
        // داده‌ها: فقط آیتم‌های نوع مورد نظر
        val filtered = resp.body()
        filtered?.content?.forEach { list ->
            if (list == null) return@forEach
            // Null items are removed first, then only types found in excludedTypes are kept.
            list.items = list.items?.filterNotNull()?.filter { it.type in excludedTypes }
        }
        filtered?.content = filtered?.content?.filter { it?.items.orEmpty().isNotEmpty() }

        pendingData.value = Pair(filtered, true)
        // Each item becomes (section, position, item), counted after filtering; sections with 2
        // and 1 items give (0,0), (0,1), (1,0).
        feedItems = pendingData.value?.first?.content?.mapIndexed { sectionIndex, list ->
            list?.items.orEmpty().mapIndexed { index, item ->
                Triple(sectionIndex, index, item)
            }
        }?.flatten()
    } catch (t: Throwable) {
        errorEvents.emit(OneShot(ErrorMessage(t).error))
    }
    // Also runs after a failure, because the catch above handles the error without rethrowing.
    loadingEvents.emit(OneShot(false))
}
