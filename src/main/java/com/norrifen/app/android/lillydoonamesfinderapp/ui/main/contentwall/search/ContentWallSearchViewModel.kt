/*
 * Runs a content-wall search for a typed query, publishes the answered items and a loading flag,
 * and keeps the last searched terms in the preference store. search cancels any running search and
 * can wait before calling the repository, so only the latest query is answered. A term is saved to
 * the recent list only after the repository's search returns without throwing. updateBookmark
 * rewrites the matching item in searchResults first, then mirrors the change into the stored
 * bookmarks. searchResults feeds both items (non-null lists only) and results (as LiveData).
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository as ContentRepository
import com.belretec.messenger.support.ContentWallRepository
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.getUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.belretec.messenger.support.PreferenceStore

class ContentWallSearchViewModel(
    private val contentRepository: ContentRepository,
    private val contentWallRepository: ContentWallRepository,
) : BaseViewModel() {

    /**
     * Stays null until the first search answers, which is why items filters null out and the
     * screen never sees an empty placeholder list.
     */
    val searchResults = MutableStateFlow<List<ContentWallItem>?>(null)
    val events = MutableSharedFlow<List<Event<ContentWallItem>?>?>()

    private var loadJob: Job? = null
    var searchJob: Job? = null
    private var pendingIds: Set<String?>? = null

    private val country = getUserProfile()?.country_code

    init {
        viewModelScope.launch {
            val preferences = contentWallRepository.getPreferences()
            // Keys are gathered into a set, so a key repeated in the preferences appears once.
            pendingIds = preferences.map { it.key }.toSet()
        }
    }

    fun search(it: String, shouldDelay: Boolean) {
        // Cancelling first means, with shouldDelay true, typing "ab" then "abc" within 500 ms
        // cancels the first job in its delay and only "abc" reaches the repository.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (shouldDelay) delay(500L)
            // Set after the delay, so a query cancelled while waiting never becomes the one
            // restartSearch repeats.
            lastQuery = it
            loading.value = Event(true)
            try {
                searchResults.value = contentWallRepository.search(it)
                saveRecentSearch(it)
            } finally {
                // Runs on success, failure or cancellation once the request began, so the loading
                // flag is always cleared after it was raised.
                loading.value = Event(false)
            }
        }
    }

    // Written for ContentWallSearchFragment, the members it calls.
    /** The repository whose api takes the bookmark calls (the content service). */
    val repository: ContentRepository get() = contentRepository
    val loading = MutableLiveData<Event<Boolean>>()
    /** The answered search's items, for the results list. */
    val items = searchResults.filterNotNull()
    val results = searchResults.asLiveData()
    /** The latest searched terms, newest first (kept in the app's preferences). */
    val recentSearches = MutableStateFlow<List<String>>(emptyList())
    private var lastQuery: String? = null

    fun loadRecentSearches() {
        // The terms are stored as one newline-joined string; a missing or non-string preference is
        // read as no terms.
        val stored = PreferenceStore.getPref("", RECENT_SEARCHES) as? String ?: ""
        recentSearches.value = stored.split('\n').filter { it.isNotBlank() }
    }

    private fun saveRecentSearch(term: String) {
        // Reloads from the store first, so the merge starts from what is persisted rather than
        // from the flow's current value.
        loadRecentSearches()
        // Example: stored "b","a","c" and term " a " give "a","b","c": the trimmed term goes
        // first, its earlier copy is dropped, and the list is cut to RECENT_COUNT.
        val terms = (listOf(term.trim()) + recentSearches.value.filter { it != term.trim() }).take(RECENT_COUNT)
        PreferenceStore.putPref(terms.joinToString("\n"), RECENT_SEARCHES)
        recentSearches.value = terms
    }

    /** The last search again, at once (its items' bookmarks changed on the server). */
    fun restartSearch() {
        // Does nothing until a search has passed its delay; the repeat runs without waiting.
        lastQuery?.let { search(it, false) }
    }

    /** A result's bookmark set or cleared: the shown item and the stored bookmarks follow. */
    suspend fun updateBookmark(item: ContentWallItem, saved: Boolean) {
        // An item without an id is neither shown changed nor stored.
        val id = item.id ?: return
        val updated = item.copy(is_saved = saved)
        // The shown list changes before the repository call, so the screen reflects the tap even
        // if that call then throws; a null list stays null.
        searchResults.value = searchResults.value?.map { if (it.id == id) updated else it }
        // Setting stores the copy with is_saved true; clearing removes by id only.
        if (saved) contentWallRepository.addItem(updated) else contentWallRepository.removeItem(id)
    }

    private companion object {
        const val RECENT_SEARCHES = "CONTENT_WALL_RECENT_SEARCHES"
        const val RECENT_COUNT = 3
    }
}
