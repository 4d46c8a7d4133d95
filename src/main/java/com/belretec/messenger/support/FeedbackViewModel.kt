package com.belretec.messenger.support

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The navigation base's activity-wide view model (its deepNavigationVM), shared by the dialogs and
 * fragments of one activity (written from its callers): a pushed notification opened in the
 * running activity, the dialogs' one-shot results, and the snackbar messages they leave for the
 * activity to show.
 */
class FeedbackViewModel : ViewModel() {

    /** A notification shown in the running activity (AppBroadcastReceiver emits it). */
    val notificationOpened = MutableLoadingState<OneShot>()

    /** One-shot results of the dialogs (the ship-now dialog posts true when it has shipped). */
    val events = MutableLoadingState<OneShot>()

    /** The guest's tap on register in the subscription registration dialog. */
    val registrationRequested = MutableLoadingState<Event<Unit>>()

    /** Messages left for the activity's snackbar; each is shown once. */
    val snackBarMessages = MutableLoadingState<OneShot>()

    /** True once the user has left NPS feedback in the feedback sheet. */
    val feedbackFlow = MutableSharedFlow<Boolean>()

    fun showSnackBar(message: String) {
        snackBarMessages.postValue(OneShot(message))
    }
}
