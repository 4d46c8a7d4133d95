package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.personaldata

import com.belretec.messenger.support.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ConsumerObserver
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.OneShot
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PersonalDataCallbacks
import io.reactivex.rxjava3.schedulers.Schedulers as PrimitiveTypes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as SchedulerHolder

/**
 * Backs the personal-data settings screen; each exposed state is its own MutableLoadingState
 * instance, and editState stays private.
 */
class PersonalDataViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {


    // loadingState: the base view model's.
    private val editState = MutableLoadingState<Any>()
    val userEvents = MutableLoadingState<OneShot>()

    val errorEvents = MutableLoadingState<OneShot>()

    val successEvents = MutableLoadingState<OneShot>()
    val navigationEvents = MutableLoadingState<Any>()
    val dialogEvents = MutableLoadingState<Any>()
    val toastEvents = MutableLoadingState<Any>()

    fun loadCurrentUser() {

        loadingState.setValue(
            Event(
                true
            )
        )

        // Loads the user on the background scheduler and delivers both callbacks on the main scheduler.
        val currentUser = contentRepository.api.getCurrentUser().subscribeOn(PrimitiveTypes.io())
        val mainScheduler = SchedulerHolder.mainThread()
        val observer = ConsumerObserver(
            Consumer<CurrentUser> { PersonalDataCallbacks(this, 2)(it) },
            Consumer<Throwable> { PersonalDataCallbacks(this, 3)(it) }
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
        // Reached only when subscribe returns normally, so the observer is never added to
        // disposables after a failed subscribe.
        disposables.add(observer)

    }

    var currentValue: String = ""
    var previousValue: String = ""
    var draftValue: String = ""

}
