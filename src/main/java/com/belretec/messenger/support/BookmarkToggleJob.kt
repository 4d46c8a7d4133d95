/*
 * Toggles the bookmark of a content wall item through the view model's repository, and does
 * nothing when the item has no id.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks.BookmarksViewModel

internal suspend fun BookmarkToggleJob(contentWallItem: ContentWallItem, bookmarksViewModel: BookmarksViewModel) {
    contentWallItem.getId()?.let { id ->
        bookmarksViewModel.contentWallRepository.toggleBookmark(id)
    }
}
