/*
 * Loads what the subscription list screen needs. loadSubscriptions copies the gift card and guest
 * flag from getUserProfile into states, requests the current user with an RxJava Single whose
 * result goes to SubListUserLoaded, raises the loading state, and then starts loadSubscriptionList
 * in viewModelScope. The subscriptions, isLoading and events states are there for the screen to
 * read.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.mainlist

import com.belretec.messenger.support.BaseViewModel
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.belretec.messenger.support.Event
import io.reactivex.rxjava3.functions.Consumer
import com.belretec.messenger.support.SubListUserLoaded
import com.belretec.messenger.support.LocalUserUseCase
import com.belretec.messenger.support.SubscriptionConfiguratorHolder as MainSharedViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.belretec.messenger.support.getUserProfile
import com.belretec.messenger.support.loadSubscriptionList
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser
import com.belretec.messenger.support.SubscriptionDataRepository as SubscriptionsRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts.GiftCard
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject

class SubListViewModel(
    val subscriptionsRepository: SubscriptionsRepository,
    private val getLocalUserUseCase: LocalUserUseCase,
    private val contentRepository: NotificationRepository,
    private val sharedViewModel: MainSharedViewModel

) : BaseViewModel() {

    val subscriptions = MutableStates.create<List<BridgeSubscriptionsObject>?>(null)
    val isLoading = MutableStates.create(false)


    var pageIndex = 0
    val events = MutableLoadingState<OneShot>()
    val giftCard = MutableStates.create<GiftCard?>(null)
    val userIsGuest = MutableStates.create(false)

    fun loadSubscriptions() {

        // If there is no profile, giftCard stays null; getUserProfile is called again on the next
        // line.
        giftCard.value = getUserProfile()?.gift_card
        // True only when a profile exists and its is_guest is exactly false; a null profile or a
        // null flag gives false.
        userIsGuest.value = getUserProfile()?.is_guest == false
        // Loads the user on the background scheduler and delivers both callbacks on the main scheduler.
        val currentUser = contentRepository.api.getCurrentUser().subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        // The error consumer is empty, so a failed user request changes no state here.
        val observer = ConsumerSingleObserver(
            Consumer<CurrentUser> { SubListUserLoaded(this)(it) },
            Consumer<Throwable> { }
        )
        // A NullPointerException from subscribe is rethrown unchanged; any other throwable goes
        // is wrapped as the cause of a NullPointerException before being thrown.
        try {
            currentUser.observeOn(mainScheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // The observer goes into the base class's disposables once it has been subscribed.
        disposables.add(observer)
        // The loading flag is raised after the Rx request has been subscribed, not before.
        loadingState.setValue(
            Event(
                true
            )
        )

        // The list loads in a coroutine while the user request is still running; viewModelScope
        // cancels it when the view model is cleared.
        viewModelScope.launch { loadSubscriptionList() }

    }

}
