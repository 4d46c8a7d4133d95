package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter

import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import android.os.Build
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody

/**
 * Exposes two state holders; BetaFeedbackFragment's send job and the three states it observes
 * (isLoading, feedbackSent, feedbackError) are written for it (the send as the out MultiActionLambda
 * case 8 builds it).
 */
class BetaFeedbackViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val feedbackText = MutableLiveData<Any>()

    val sendStatus = MutableLiveData<Any>()

    val isLoading = MutableLiveData<Boolean>()

    /** True once the server has taken the feedback. */
    val feedbackSent = MutableLiveData<Event<Boolean>>()

    val feedbackError = MutableLiveData<Event<ErrorMessage>>()

    /** Posts the text to user/feedback as a form with the device model and the fixed device_type and feature fields. */
    fun sendFeedback(text: String) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("device_type", "2")
            .addFormDataPart("device_model", Build.MODEL ?: "")
            .addFormDataPart("feature", "1")
            .addFormDataPart("comment", text)
            .build()
        isLoading.value = true
        disposables.add(
            contentRepository.api.postBetaUserFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    isLoading.value = false
                    feedbackSent.value = Event(true)
                }, { error ->
                    isLoading.value = false
                    feedbackError.value = Event(ErrorMapper.fromThrowable(error))
                })
        )
    }
}
