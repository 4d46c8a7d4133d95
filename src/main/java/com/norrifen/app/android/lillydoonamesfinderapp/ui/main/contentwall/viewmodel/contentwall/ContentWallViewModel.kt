/*
 * Holds the content wall's loading and current-value states for items, banners and ads, and loads
 * the user's content preferences through the content repository's Rx api. load is the entry point;
 * observePreferences subscribes, runs the request on the io scheduler and hands the answer to
 * navigationLiveData on the main thread. The subscription is kept in the inherited disposables.
 * selectedItem and the state flows are set by callers; this class only reads its country from the
 * user profile.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.contentwall

import com.belretec.messenger.support.AdsHolder as AdsRepository
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository as ContentRepository
import com.belretec.messenger.support.ContentWallRepository
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.getUserProfile
import com.belretec.messenger.support.SubscriptionDataRepository as SubscriptionsRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Banner
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow

class ContentWallViewModel(
        val contentRepository: ContentRepository,
        val contentWallRepository: ContentWallRepository,
        private val subscriptionsRepository: SubscriptionsRepository,
        val adsRepository: AdsRepository,
) : BaseViewModel() {

    val itemsLiveData = MutableLoadingState<List<ContentWallItem?>?>()
    val bannersLiveData = MutableLoadingState<List<Banner?>?>()
    val itemState = MutableStateFlow<ContentWallItem?>(null)
    val bannerState = MutableStateFlow<Banner?>(null)
    val adState = MutableStateFlow<Boolean?>(null)
    val navigationLiveData = MutableLoadingState<Any?>()

    var selectedItem: ContentWallItem? = null

    private val country = getUserProfile()?.country_code

    fun observePreferences() {
        // Loads the preferences off the main thread and delivers them on it
        disposables.add(
                contentRepository.api.getContentWallPreferences()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ preferences -> navigationLiveData.value = preferences }, { })
        )
    }

    /** Loads the wall's data (the user's content preferences), as the screen's start and reload ask. */
    fun load() = observePreferences()
}
