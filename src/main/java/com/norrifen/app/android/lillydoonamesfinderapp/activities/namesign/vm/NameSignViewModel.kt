package com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm

import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse
import com.google.gson.JsonObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Written for the name-sign screens (not in the first commit; ServiceFactory creates it with the
// content repository). Only what its callers use: NameSectionsHandler fills the three name
// sections and clears loading; AppBroadcastReceiver switches the tab through tabEvent; the pick page
// (PickNameFragment) fills the form (state) and moves on; the gender page sets the gender and submits
// (submitEvent): the form goes to name-sign/save-data, whose PDF is kept in pdfDir and handed on (pdfEvent).
class NameSignViewModel(
    val contentRepository: NotificationRepository
) : ViewModel() {
    @JvmField val loading = MutableLoadingState<OneShot>()
    @JvmField val firstSection = MutableLoadingState<OneShot>()
    @JvmField val secondSection = MutableLoadingState<OneShot>()
    @JvmField val thirdSection = MutableLoadingState<OneShot>()
    val tabEvent = MutableLoadingState<OneShot>()

    val state = MutableLiveData(NameSignState())
    /** The page to show after the pick page (1: the gender page). */
    val pageEvent = MutableLoadingState<OneShot>()
    val backEvent = MutableLoadingState<OneShot>()
    val submitEvent = MutableLoadingState<OneShot>()
    val pdfEvent = MutableLoadingState<OneShot>()
    /** Where the name sign's PDF is kept (the host's cache, which its file provider shares). */
    var pdfDir: File? = null
    private val disposables = CompositeDisposable()

    /** The form changes only when a value differs, as the page writes back what it shows. */
    private fun update(change: NameSignState.() -> NameSignState) {
        val next = state.value!!.change()
        if (next != state.value) state.value = next
    }

    fun setCustomName(name: String, favourite: NameResponse?) = update { copy(firstName = name, favourite = favourite) }
    fun setIsFavorite(isFavorite: Boolean) = update { copy(isFavorite = isFavorite) }
    fun setIsName(isName: Boolean) = update { copy(isName = isName) }
    fun setBirthday(birthday: Calendar) = update { copy(birthday = birthday) }
    fun setBirth(birth: Calendar) = update { copy(birth = birth) }
    fun moveToGenderFragment(root: Boolean) = pageEvent.updateValue(OneShot(1))
    fun setGender(gender: String) = update { copy(gender = gender) }

    /** Sends the form; the answer is the name sign's PDF. A failed call only ends the loader. */
    fun submit(form: NameSignState?) {
        val body = JsonObject().apply {
            addProperty("first_name", form?.firstName)
            addProperty("gender", form?.gender)
            addProperty("birth_date", form?.birthday?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(it.time) })
            addProperty("birth_time", form?.birth?.let { SimpleDateFormat("HH:mm", Locale.ROOT).format(it.time) })
        }
        loading.updateValue(OneShot(true))
        disposables.add(contentRepository.api.saveNameSignData(body.toString().toRequestBody("application/json".toMediaType()))
            .map { answer -> File(pdfDir, "name_sign.pdf").apply { writeBytes(answer.bytes()) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                loading.updateValue(OneShot(false))
                pdfEvent.updateValue(OneShot(file))
            }, { loading.updateValue(OneShot(false)) }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

/** The name sign's form: the child's first name (typed, or a favourite), birth day, time of birth and gender ("f", "m"). */
data class NameSignState(
    val firstName: String? = null,
    val favourite: NameResponse? = null,
    val isFavorite: Boolean = false,
    val isName: Boolean = false,
    val birthday: Calendar? = null,
    val birth: Calendar? = null,
    val gender: String? = null,
)
