package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository as ContentRepository
import com.belretec.messenger.support.ContentWallRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BookmarksViewModel(
    private val contentRepository: ContentRepository,
    private val contentWallRepository: ContentWallRepository,
) : BaseViewModel() {
    private var bookmarksJob: Job? = null
    /**
     * This is read once at construction. loadBookmarks only refreshes the repository, and the new
     * data reaches callers through this value.
     */
    val bookmarks = contentWallRepository.getBookmarks()

    fun loadBookmarks() {
        // Each call starts a new refresh, and bookmarksJob keeps only the latest job.
        bookmarksJob = viewModelScope.launch {
            contentWallRepository.refreshBookmarks()
        }
    }
}
