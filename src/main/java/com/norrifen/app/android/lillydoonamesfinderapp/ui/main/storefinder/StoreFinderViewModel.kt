package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.AllFeaturesRepository
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.StoreZipSearchCoroutine
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.GroupedRetailers
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.Retailer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.ZipCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class StoreFinderViewModel(val repository: AllFeaturesRepository) : BaseViewModel() {

    /**
     * Null until the first search, so the first cancel is skipped through the safe call.
     */
    var searchJob: Job? = null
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

    // Written for StoreFinderFragment, which calls these: the found retailers grouped by type (what
    // searchRetailers keeps), the zip code to search around, and the category and retailer picked.
    val categories = searchResults.map { it.orEmpty().filterIsInstance<GroupedRetailers>() }
    val selectedZipCode = MutableStateFlow<ZipCode?>(null)
    var selectedCategory: GroupedRetailers? = null
    var selectedRetailer: Retailer? = null

    // Typing in the zip field looks the zip codes up.
    fun filterCategories(text: String) = search(text)

    // The picked category's retailers, for the screen's retailer list, and each retailer tapped there, for
    // the screen to open (its stores, or its web shop).
    val retailers = MutableStateFlow<List<Retailer>>(emptyList())
    val openedRetailers = MutableSharedFlow<Retailer>()

    // The picked category is drawn selected (the others not) and its retailers are listed.
    fun selectCategory(category: GroupedRetailers) {
        selectedCategory = category
        searchResults.value = searchResults.value?.map { if (it is GroupedRetailers) it.copy(isSelected = it == category) else it }
        retailers.value = category.retailers.orEmpty()
    }

    fun selectDealer(dealer: Retailer) { selectedRetailer = dealer }

    fun selectRetailer(retailer: Retailer) {
        selectedRetailer = retailer
        viewModelScope.launch { openedRetailers.emit(retailer) }
    }
}
