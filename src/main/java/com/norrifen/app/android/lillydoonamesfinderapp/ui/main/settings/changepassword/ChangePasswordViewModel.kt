/*
 * Checks the three password fields and, when all are filled, sends them as one multipart form
 * through the repository's API. The server's answer is left to ChangePasswordCallback. Blank input
 * sets errorLiveData true and stops before any request. Otherwise errorLiveData is reset and the
 * one-shot loading flag is raised before the call starts.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changepassword

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ChangePasswordCallback
import com.belretec.messenger.support.OneShot
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody

class ChangePasswordViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    val loadingLiveData = MutableLoadingState<Boolean>()
    val errorLiveData = MutableLoadingState<Boolean>()

    // The names ChangePasswordCallback sets: the one-shot loading flag, the answer's
    // message and the server's error.
    val loading = MutableLoadingState<OneShot>()
    val message = MutableLoadingState<OneShot>()
    val error = MutableLoadingState<OneShot>()

    /**
     * Sends the change (user/change-password). An empty field is refused before any call
     * ([errorLiveData] true); the server's answer comes through ChangePasswordCallback.
     */
    fun changePassword(currentPassword: String, newPassword: String, confirmation: String) {
        // Under isBlank, a field of only spaces counts as blank and is refused too.
        if (currentPassword.isBlank() || newPassword.isBlank() || confirmation.isBlank()) {
            errorLiveData.value = true
            return
        }
        // This clears an earlier refusal once a valid attempt begins, so the error does not stay
        // shown.
        errorLiveData.value = false
        loading.value = OneShot(true)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("current_password", currentPassword)
            .addFormDataPart("new_password", newPassword)
            .addFormDataPart("new_password_confirmation", confirmation)
            .build()
        // Success and failure both go to ChangePasswordCallback, told apart by its second
        // argument: 0 for the answer, 1 for the throwable. The subscription is held in disposables
        // with the view model's other subscriptions.
        disposables.add(
            contentRepository.api.changePassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ChangePasswordCallback(this, 0).invoke(it) }, { ChangePasswordCallback(this, 1).invoke(it) })
        )
    }
}
