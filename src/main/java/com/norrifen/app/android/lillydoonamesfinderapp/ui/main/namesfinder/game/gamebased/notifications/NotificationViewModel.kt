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
                        // Retrofit hands only a 2xx answer to onSuccess (GeneralResponse carries no
                        // code); any other code arrives below as an HttpException. The message on a
                        // thrown error may be null.
                        acceptedEvent.postValue(true)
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
                        declinedEvent.postValue(true)
                    }, {
                        declineErrorEvent.postValue(it.message)
                    })
            )
        }
    }
}
