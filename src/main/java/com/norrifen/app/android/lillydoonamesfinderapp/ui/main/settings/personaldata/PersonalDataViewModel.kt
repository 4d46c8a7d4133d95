package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.personaldata

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ConsumerAdapter
import com.belretec.messenger.support.ConsumerObserver
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ObserveOnObserver
import com.belretec.messenger.support.PersonalDataCallbacks
import com.belretec.messenger.support.PrimitiveTypes
import com.belretec.messenger.support.RxErrors
import com.belretec.messenger.support.SchedulerHolder

/**
 * Backs the personal-data settings screen; each exposed state is its own MutableLoadingState
 * instance, and editState stays private.
 */
class PersonalDataViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {


    val loadingState = MutableLoadingState()
    private val editState = MutableLoadingState()
    val userEvents = MutableLoadingState()

    val errorEvents = MutableLoadingState()

    val successEvents = MutableLoadingState()
    val navigationEvents = MutableLoadingState()
    val dialogEvents = MutableLoadingState()
    val toastEvents = MutableLoadingState()

    fun loadCurrentUser() {

        loadingEvent.c(
            Event(
                true
            )
        )

        // Loads the user on the background scheduler and delivers both callbacks on the main scheduler.
        val currentUser = contentRepository.api.getCurrentUser().subscribeOn(PrimitiveTypes.backgroundScheduler)
        val mainScheduler = SchedulerHolder.mainThread()
        val observer = ConsumerObserver(
            ConsumerAdapter(9, PersonalDataCallbacks(this, 2)),
            ConsumerAdapter(10, PersonalDataCallbacks(this, 3))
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
        // Reached only when subscribe returns normally, so the observer is never added to
        // disposables after a failed subscribe.
        disposables.add(observer)

    }

    var currentValue: String = ""
    var previousValue: String = ""
    var draftValue: String = ""

}
