/*
 * Removes a content wall item through the repository by its id; an item whose id is null is
 * skipped and nothing is removed.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search.ContentWallSearchViewModel

/**
 * Delete item
 */
suspend fun ContentWallSearchViewModel.removeContentWallItem(articleWallItem: ContentWallItem) {
    articleWallItem.id?.let {
        contentWallRepository.removeItem(
            it,
        )
    }
}
