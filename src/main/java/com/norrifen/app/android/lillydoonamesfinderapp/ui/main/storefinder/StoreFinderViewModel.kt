package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder

import com.belretec.messenger.support.AllFeaturesRepository
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.CoroutineJob
import com.belretec.messenger.support.CoroutineLauncher
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.Pair2
import com.belretec.messenger.support.ScopeUtils2
import com.belretec.messenger.support.StoreZipSearchCoroutine
import com.belretec.messenger.support.createSharedFlowWithDefaults

class StoreFinderViewModel(private val repository: AllFeaturesRepository) : BaseViewModel() {

    /**
     * Null until the first search, so the first cancel is skipped through the safe call.
     */
    var searchJob: CoroutineJob? = null
    /**
     * Starts null, which stays distinct from an empty result list.
     */
    val searchResults = MutableStates.create<List<Any>?>(null)
    private val searchKeywordFlow = createSharedFlowWithDefaults<String>(0, 7, null)

    fun search(searchKeyword: String) {
        // Only the latest search keeps running.
        searchJob?.cancel(null)
        // The new job is stored so the next call can cancel it; cancel(null) passes no cause.
        searchJob = CoroutineLauncher.launch(
            ScopeUtils2.scope(this),
            null,
            null,
            StoreZipSearchCoroutine(this, searchKeyword, null),
            3
        )
    }
    var requestPendingSearch: Pair2? = null

}
