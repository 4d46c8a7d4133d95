package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.explore.ContentWallExploreViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.explore.FeedItemPendingData

// Written for the build: the explore screen's load, which ContentWallExploreViewModel runs on each
// refresh event.

/**
 * Fetches the explore feed of the selected category, keeps the items of the card types the view model
 * lists (excludedTypes, as ExploreFeedLoader.kt filters them) and publishes them. A failed request leaves the shown feed as it was.
 */
suspend fun ContentWallExploreViewModel.exploreFeedCoroutine() {
    val category = selectedCategory
    isLoading.value = true
    val response = try {
        contentWallRepository.contentWallApi.api.getContentWallExplore(category.category)
    } catch (e: Exception) {
        return
    } finally {
        isLoading.value = false
    }
    val explore = response.body()
    if (!response.isSuccessful || explore == null) return
    explore.content?.forEach { list -> list.items = list.items?.filter { it.type in excludedTypes } }
    visibleCategories = explore.categories?.toSet()
    categories.value = explore.categories
    feedItems = ArrayList(explore.content.orEmpty().flatMap { it.items.orEmpty() })
    pendingData.value = FeedItemPendingData(explore, category)
}
