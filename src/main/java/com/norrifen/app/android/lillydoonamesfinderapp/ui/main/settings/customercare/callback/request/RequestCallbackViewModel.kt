package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.request

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ActiveRequestResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CallbackResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotInfoResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TopicResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class RequestCallbackViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    val loadingLiveData = MutableLoadingState<Event<Boolean>>()
    val errorLiveData = MutableLoadingState<Boolean>()
    val validationErrorLiveData = MutableLoadingState<Boolean>()

    /**
     * Form input for a callback request. Each nullable selection stays null until the user picks
     * one, and data protection starts as not given.
     */
    var comment: String = ""
    val attachments = ArrayList<Uri>()
    var selectedDay: Int? = null
    var selectedSlot: Int? = null
    var selectedHour: Int? = null
    var selectedPhoneNumber: String? = null
    var isDataProtectionGiven: Boolean = false
    var submitRetryCount = 0
    var submitSystemTime: Long? = null

    // What RequestCallbackFragment (and the other version's RequestCallbackClickListener) read and
    // set under other names: the form's fields above are the same nine.
    val repository get() = contentRepository
    var requestTimestamp: Long? by this::submitSystemTime
    var selectedTopic: Int? by this::selectedDay
    var phoneNumber: String? by this::selectedPhoneNumber
    var preferredHour: Int? by this::selectedHour
    var isEditMode: Boolean by this::isDataProtectionGiven
    var callbackId: Int? by this::selectedSlot
    var attachmentCount: Int by this::submitRetryCount

    /** The callback days, each with its time slots, and the topics, as the server last gave them. */
    val days = ArrayList<TimeslotInfoResponse>()
    val topics = ArrayList<TopicResponse>()
    /** The day the form shows. */
    val timeslotLiveData = MutableLiveData<TimeslotInfoResponse>()
    /** The chosen topic's text. */
    val reasonLiveData = MutableLiveData<String>()
    /** The request the server took (new or changed). */
    val sendCallbackLiveData = MutableLiveData<ActiveRequestResponse>()

    /**
     * The days and topics arrived: the form shows the day of the request being edited (else the
     * first day), with its slot marked, and the chosen topic's text.
     */
    fun onCustomerCallbackLoaded(response: CallbackResponse) {
        loadingLiveData.value = Event(false)
        days.clear()
        days.addAll(response.timeslots)
        topics.clear()
        topics.addAll(response.topics)
        val day = days.firstOrNull { it.date == requestTimestamp } ?: days.firstOrNull()
        if (day != null) {
            day.timeslots.forEach { it.selected = it.id == preferredHour }
            timeslotLiveData.value = day
        }
        topics.firstOrNull { it.id == selectedTopic }?.topic?.let { reasonLiveData.value = it }
    }

    fun onCustomerCallbackFailed(error: Throwable) {
        loadingLiveData.value = Event(false)
        errorLiveData.value = true
    }

    /** Sends the form as a new callback request. */
    fun sendCallback() = submit { timeSlot, phone, topic, comment, date, parts ->
        repository.api.requestCallback(timeSlot, phone, topic, comment, date, parts)
    }

    /** Sends the form as the change of the request [callbackId]. */
    fun updateCallback() = submit { timeSlot, phone, topic, comment, date, parts ->
        repository.api.updateCallback(callbackId ?: 0, timeSlot, phone, topic, comment, date, parts)
    }

    /** The form's fields as text parts and each attached file as attachments[n]; loading ends either way. */
    private fun submit(
        call: (timeSlot: okhttp3.RequestBody, phone: okhttp3.RequestBody, topic: okhttp3.RequestBody,
               comment: okhttp3.RequestBody, date: okhttp3.RequestBody, parts: ArrayList<MultipartBody.Part>) -> Single<ActiveRequestResponse>
    ) {
        val text = "text/plain".toMediaType()
        val parts = ArrayList<MultipartBody.Part>()
        attachments.mapNotNull { uri -> uri.path?.let(::File)?.takeIf { it.isFile } }.forEachIndexed { index, file ->
            parts.add(MultipartBody.Part.createFormData("attachments[$index]", file.name, file.asRequestBody("multipart/form-data".toMediaType())))
        }
        loadingLiveData.value = Event(true)
        disposables.add(
            call(preferredHour.toString().toRequestBody(text), phoneNumber.toString().toRequestBody(text),
                selectedTopic.toString().toRequestBody(text), comment.toRequestBody(text),
                requestTimestamp.toString().toRequestBody(text), parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingLiveData.value = Event(false)
                    sendCallbackLiveData.value = it
                }, {
                    loadingLiveData.value = Event(false)
                    errorLiveData.value = true
                })
        )
    }
}
