/*
 * Builds the content wall feed as a StateFlow from three sources: the repository's stored items,
 * the subscription flow and a pending-referral flow. The stored items have a friend-referral price
 * attached to the first SalesButtons entry. That price is fetched once over Rx and cached in the
 * view model. Each non-null subscription value starts a feed load, and loadJob keeps only one load
 * running at a time. All three flows start eagerly in viewModelScope on the IO dispatcher.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ContentWallRepository
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.getUserProfile
import com.belretec.messenger.support.SubscriptionDataRepository as SubscriptionsRepository
import com.belretec.messenger.support.contentWallFeedRefreshCoroutine
import com.belretec.messenger.support.loadFeedCoroutine
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.friendreferral.FriendReferralPriceData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ContentWallFeedViewModel @Inject constructor(
    private val contentRepository: NotificationRepository,
    val contentWallRepository: ContentWallRepository,
    val subscriptionsRepository: SubscriptionsRepository
) : BaseViewModel() {

    /**
     * Falls back to the DE code when there is no user profile or it has no country code.
     */
    val countryCode: String =
        getUserProfile()?.country_code ?: CountryCode.DE.code

    private var loadJob: Job? = null
    /**
     * Set only after a successful fetch; while it stays null, each new item list triggers another
     * request.
     */
    private var friendReferralPrice: FriendReferralPriceData? = null
    val itemCache = MutableLoadingState<ArrayList<ContentWallItem>>()

    val selectedIndex = -1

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

    val pendingReferral: MutableStateFlow<FriendReferralPriceData?>

    val feedState: StateFlow<List<ContentWallItem>?>

    init {
        // The items are copied into a new ArrayList before the price is set on one of them. The
        // state starts at null until the repository emits a non-null list.
        val storedItems = contentWallRepository.getContentWallItems()
            .filterNotNull()
            .map { items -> attachReferralPrice(ArrayList(items), countryCode) }
            .stateIn(CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO), SharingStarted.Eagerly, null)
        // Each non-null subscription value calls loadFeed, so a change in subscriptions reloads
        // the feed as a side effect.
        val subscriptions = subscriptionsRepository.getSubscriptionFlow()
            .filterNotNull()
            .onEach { loadFeed() }
            .stateIn(CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO), SharingStarted.Eagerly, null)
        // Must be assigned before the combine below, which reads it.
        pendingReferral = MutableStateFlow(null)
        // Only the stored items are passed on. Changes in subscriptions or pendingReferral just
        // make combine run again with the latest items. Until storedItems has a list, the result
        // is null.
        feedState = combine(storedItems, subscriptions, pendingReferral) { feedItems, _, _ -> feedItems }
            .stateIn(CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO), SharingStarted.Eagerly, null)
    }

    /**
     * Bridges the Rx request into this suspend function by suspending until one of the subscribe
     * callbacks runs. The subscription is added to disposables.
     */
    private suspend fun attachReferralPrice(items: ArrayList<ContentWallItem>, countryCode: String): List<ContentWallItem> {
        if (friendReferralPrice == null) {
            // Waits for the referral price request; on failure the price simply stays unset
            suspendCoroutine<Unit> { continuation ->
                disposables.add(
                    contentRepository.api.getFriendReferralPrice(countryCode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ price ->
                            friendReferralPrice = price.data
                            // Both callbacks resume the continuation, so the suspension ends
                            // whether the request succeeds or fails.
                            continuation.resume(Unit)
                        }, {
                            continuation.resume(Unit)
                        })
                )
            }
        }
        // Only the first SalesButtons item gets the price, and it gets null if the fetch failed.
        // Lists without such an item are returned unchanged.
        items.firstOrNull { it.type == "SalesButtons" }?.friendReferralPriceData = friendReferralPrice
        return items
    }

    fun refresh() {
        viewModelScope.launch { contentWallFeedRefreshCoroutine() }
    }

    /**
     * Skips the launch while an earlier load is still active. For example, two subscription
     * emissions during one running load start no extra load.
     */
    fun loadFeed() {
        val job = loadJob
        if (job == null || !job.isActive) {
            loadJob = viewModelScope.launch { loadFeedCoroutine() }
        }
    }
}
