/*
 * Keeps the chosen feed category and turns each category choice into a refresh event. A collector
 * started at construction reacts to every event by running exploreFeedCoroutine. selectCategory
 * and fetchExploreCategories are the only entry points that start a load, and a call must go
 * through them so the chosen category is stored first. isLoading and categories are LiveData for
 * the screen to observe.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.explore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ContentWallRepository
import com.belretec.messenger.support.getUserProfile
import com.belretec.messenger.support.exploreFeedCoroutine
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.FeedCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContentWallExploreViewModel @Inject constructor(
    val contentWallRepository : ContentWallRepository
) : BaseViewModel() {

    var feedItems: ArrayList<ContentWallItem>? = null
    var visibleCategories: Set<FeedCategory>? = null
    /**
     * Starts as ALL, so a plain refresh before any choice reloads the unfiltered category.
     */
    var selectedCategory: FeedCategory = FeedCategory.ALL

    val excludedTypes = arrayListOf(
        "Announcement",
        "FeatureLink",
        "MagazinePage",
        "PaintingTemplate",
        "Teaser",
        "PersonalizationQuestion",
        "YouTubeVideo",
        "BabyGrowthSlider",
        "Separator",
        "BlurredContent",
        "CooperationBanner",
        "SalesButtons",
        "ShipNow"
    )

    val pendingData = MutableStateFlow<FeedItemPendingData?>(null)
    /** A load of the explore feed running, and the categories the user can explore (the screen's). */
    val isLoading = MutableLiveData(false)
    val categories = MutableLiveData<List<FeedCategory>?>()
    /**
     * Has no replay or buffer, so emit suspends until the collector takes the event; events sent
     * before the collector subscribes are not kept.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()

    init {
        getUserProfile()?.country_code

        viewModelScope.launch {
            // Events are handled one after another, so a second selection waits until the running
            // exploreFeedCoroutine call returns.
            refreshEvents.collect { exploreFeedCoroutine() }
        }
    }

    /** Loads the chosen category's explore feed again (a pull on the list). */
    fun fetchExploreCategories() = selectCategory(selectedCategory)

    /**
     * The category is stored before the event is emitted, so it already holds the new value when
     * the collector starts the load.
     */
    fun selectCategory(category: FeedCategory) {
        viewModelScope.launch {
            selectedCategory = category
            refreshEvents.emit(Unit)
        }
    }
}
