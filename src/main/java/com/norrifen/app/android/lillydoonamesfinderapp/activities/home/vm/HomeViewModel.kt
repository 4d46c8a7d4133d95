package com.norrifen.app.android.lillydoonamesfinderapp.activities.home.vm

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.SubscriptionDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Written from its callers (HomeLoader, MultiLambda2's notification-count branch,
// NotificationAndUpdateHandler): the home screen's view model. `events` carries the unread
// notification count that the home screen shows as the badge of its notifications tab.
class HomeViewModel(
    private val contentRepository: NotificationRepository,
    private val subscriptionDataRepository: SubscriptionDataRepository
) : BaseViewModel() {

    val events = MutableLoadingState<OneShot>()

    /** The device's network state, which the notifications screen reloads on (nothing posts it yet). */
    val hasNetwork = androidx.lifecycle.MutableLiveData<Boolean>()
    /** The signed-in user's state, which the subscription details observe (nothing posts it yet). */
    val userState = MutableLoadingState<OneShot>()

    val loader = Loader()

    inner class Loader {
        /** Fetches the notification count and posts it; a failed fetch leaves the badge as it is. */
        suspend fun load() {
            runCatching {
                withContext(Dispatchers.IO) { contentRepository.api.getNotificationCount().blockingGet() }
            }.onSuccess { events.post(OneShot(it)) }
        }
    }
}
