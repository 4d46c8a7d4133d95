package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.personaldata

import com.belretec.messenger.support.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.OneShot
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PersonalDataCallbacks
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.User
import com.norrifen.app.android.lillydoonamesfinderapp.R
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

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
        val currentUser = contentRepository.api.getCurrentUser().subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        val observer = ConsumerSingleObserver(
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
        loadNewsletterStatus()
    }

    var currentValue: String = ""
    var previousValue: String = ""
    var draftValue: String = ""

    // Written: what PersonalDataFragment calls and this version lacks. The newsletter
    // state (its sub icon) and the account deletion info (the info box's button).
    val newsletterEvents = MutableLoadingState<User>()

    /** Reads the newsletter status; the screen shows it on its sub icon. */
    fun loadNewsletterStatus() {
        disposables.add(
            contentRepository.api.getNewsLetterStatus().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newsletterEvents.setValue(User.from(it)) }, { errorEvents.setValue(OneShot(ErrorMapper.fromThrowable(it))) })
        )
    }

    /**
     * The save button: subscribes to the newsletter when [subscribe] (the service has no call that
     * unsubscribes), then reads the status back.
     */
    fun saveUser(subscribe: Boolean) {
        if (!subscribe) {
            successEvents.setValue(OneShot(false))
            return
        }
        loadingState.setValue(Event(true))
        disposables.add(
            contentRepository.api.subscribeNewsLetter().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingState.setValue(Event(false))
                    successEvents.setValue(OneShot(true))
                    toastEvents.setValue(OneShot(it.message ?: ""))
                    loadNewsletterStatus()
                }, {
                    loadingState.setValue(Event(false))
                    dialogEvents.setValue(OneShot(ErrorMapper.fromThrowable(it)))
                })
        )
    }

    /** The info box's button: the account deletion info sheet of the screen's graph. */
    fun openAccountDeletionInfo() {
        navigationEvents.setValue(OneShot(R.id.openExplanationSheet))
    }
}
