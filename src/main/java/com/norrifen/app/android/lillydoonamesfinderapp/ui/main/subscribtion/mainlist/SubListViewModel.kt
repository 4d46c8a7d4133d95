package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.mainlist

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ConsumerObserver
import com.belretec.messenger.support.CoroutineLauncher
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.FunctionConsumer
import com.belretec.messenger.support.IndexedConsumer
import com.belretec.messenger.support.ListAdder
import com.belretec.messenger.support.LocalUserUseCase
import com.belretec.messenger.support.MainSharedViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ObserveOnObserver
import com.belretec.messenger.support.PrimitiveTypes
import com.belretec.messenger.support.RxErrors
import com.belretec.messenger.support.SchedulerHolder
import com.belretec.messenger.support.ScopeUtils2
import com.belretec.messenger.support.SessionManager
import com.belretec.messenger.support.SubscriptionListCoroutine
import com.belretec.messenger.support.SubscriptionsRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts.GiftCard
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject

/**
 * Holds the subscription list screen state; null in subscriptions or giftCard means no value has
 * been set yet.
 */
class SubListViewModel(
    private val subscriptionsRepository: SubscriptionsRepository,
    private val getLocalUserUseCase: LocalUserUseCase,
    private val contentRepository: NotificationRepository,
    private val sharedViewModel: MainSharedViewModel

) : BaseViewModel() {

    /**
     * Null before the first load, which stays distinct from an empty list.
     */
    val subscriptions = MutableStates.create<List<BridgeSubscriptionsObject>?>(null)
    val isLoading = MutableStates.create(false)


    var pageIndex = 0
    val events = MutableLoadingState()
    val giftCard = MutableStates.create<GiftCard?>(null)
    val userIsGuest = MutableStates.create(false)

    fun loadSubscriptions() {

        // A missing profile leaves giftCard null.
        giftCard.value = SessionManager.getUserProfile()?.gift_card
        userIsGuest.value = SessionManager.getUserProfile()?.is_guest == false
        // Loads the user on the background scheduler and delivers both callbacks on the main scheduler.
        val currentUser = contentRepository.api.getCurrentUser().subscribeOn(PrimitiveTypes.backgroundScheduler)
        val mainScheduler = SchedulerHolder.mainThread()
        val observer = ConsumerObserver(
            FunctionConsumer(6, ListAdder(24, this)),
            IndexedConsumer(29)
        )
        // A NullPointerException from subscribe is rethrown unchanged; any other throwable goes
        // through RxErrors.toNullPointer before being thrown.
        try {
            currentUser.subscribe(ObserveOnObserver(observer, mainScheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw RxErrors.toNullPointer(e, "subscribeActual failed", e)
        }
        // Added only after subscribe returns normally; a failed subscribe leaves disposables
        // unchanged.
        disposables.add(observer)
        loadingEvent.c(
            Event(
                true
            )
        )

        // The subscription list is fetched in a coroutine on this view model's scope, separate
        // from the Rx user request above.
        CoroutineLauncher.launch(
            ScopeUtils2.scope(this),
            null,
            null,
            SubscriptionListCoroutine(this, null),
            3
        )

    }

}
