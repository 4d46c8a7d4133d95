package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.notifications

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody

class NotificationViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val acceptedEvent = MutableLoadingState<Boolean>()
    val acceptErrorEvent = MutableLoadingState<String>()
    val declinedEvent = MutableLoadingState<Boolean>()
    val declineErrorEvent = MutableLoadingState<String>()
    val refreshEvent = MutableLoadingState<Any>()

    /**
     * Accepts or declines a partnership invitation.
     * @param inviteId the id of the invite
     * @param accept true = accept, false = decline
     */
    fun respondToInvite(inviteId: Int, accept: Boolean) {
        loadingState.updateValue(Event(true))
        // Both endpoints get the same multipart form body, with the id sent as the text field
        // "invite_id".
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("invite_id", inviteId.toString())
            .build()

        if (accept) {
            disposables.add(
                contentRepository.api.acceptInvite(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Only code 200 counts as success. Any other code sends the server message
                        // to the error event. The message on a thrown error may be null.
                        if (it.code == 200) acceptedEvent.postValue(true)
                        else acceptErrorEvent.postValue(it.message)
                    }, {
                        acceptErrorEvent.postValue(it.message)
                    })
            )
        } else {
            disposables.add(
                contentRepository.api.declineInvite(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.code == 200) declinedEvent.postValue(true)
                        else declineErrorEvent.postValue(it.message)
                    }, {
                        declineErrorEvent.postValue(it.message)
                    })
            )
        }
    }
}
