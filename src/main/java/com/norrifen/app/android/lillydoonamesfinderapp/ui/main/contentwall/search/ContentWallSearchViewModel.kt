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
import kotlinx.coroutines.launch

class ContentWallSearchViewModel(
    private val contentRepository: ContentRepository,
    private val contentWallRepository: ContentWallRepository,
) : BaseViewModel() {

    val searchResults = MutableStateFlow<List<ContentWallItem>?>(null)
    val events = MutableSharedFlow<List<Event<ContentWallItem>?>?>()

    private var loadJob: Job? = null
    private var searchJob: Job? = null
    private var pendingIds: Set<String?>? = null

    private val country = getUserProfile()?.country_code

    /**
     * pendingIds stays null until getPreferences returns, so readers must handle null.
     */
    init {
        viewModelScope.launch {
            val preferences = contentWallRepository.getPreferences()
            pendingIds = preferences.map { it.key }.toSet()
        }
    }

    /**
     * Cancelling the previous job first means only the latest query writes searchResults. If it is
     * cancelled during the 500 ms delay, the repository is never called for it.
     */
    fun search(it: String, shouldDelay: Boolean) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (shouldDelay) delay(500L)
            searchResults.value = contentWallRepository.search(it)
        }
    }
}
