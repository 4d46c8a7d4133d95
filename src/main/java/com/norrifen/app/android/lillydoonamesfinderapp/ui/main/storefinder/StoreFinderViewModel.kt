package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.AllFeaturesRepository
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.StoreZipSearchCoroutine
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.ZipCode
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class StoreFinderViewModel(val repository: AllFeaturesRepository) : BaseViewModel() {

    /**
     * Null until the first search, so the first cancel is skipped through the safe call.
     */
    var searchJob: CoroutineJob? = null
    /**
     * Starts null, which stays distinct from an empty result list.
     */
    val searchResults = MutableStates.create<List<Any>?>(null)
    // The zip codes found for the latest keyword (StoreZipSearchCoroutine emits them).
    val searchKeywordFlow = MutableSharedFlow<List<ZipCode>?>()
    // Failed searches, for the screen to show (StoreZipSearchCoroutine, searchRetailers).
    val errorEvents = MutableLoadingState<Event<ErrorMessage>>()

    fun search(searchKeyword: String) {
        // Only the latest search keeps running.
        searchJob?.cancel(null)
        // The new job is stored so the next call can cancel it; cancel(null) passes no cause.
        searchJob = viewModelScope.launch {
            StoreZipSearchCoroutine(this@StoreFinderViewModel, searchKeyword)()
        }
    }
    var requestPendingSearch: Pair<String, List<ZipCode>?>? = null

}
