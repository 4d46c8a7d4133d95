package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository as ContentRepository
import com.belretec.messenger.support.ContentWallRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.support.Event
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem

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
            state.value = Event(true)
            try {
                contentWallRepository.refreshBookmarks()
            } finally {
                state.value = Event(false)
            }
        }
    }

    // Written for BookmarksFragment, the members it calls.
    /** The repository whose api takes the bookmark calls (the content service). */
    val repository: ContentRepository get() = contentRepository
    /** Whether a load runs (the list's refresh indicator). */
    val state = MutableLiveData<Event<Boolean>>()
    val loadJob: Job? get() = bookmarksJob
    /** The stored bookmarks, for the list. */
    val bookmarksState get() = bookmarks

    /** A bookmark set or cleared on the screen: the stored bookmarks follow. */
    suspend fun updateBookmark(item: ContentWallItem, saved: Boolean) {
        val id = item.id ?: return
        if (saved) contentWallRepository.addItem(item) else contentWallRepository.removeItem(id)
    }
}
