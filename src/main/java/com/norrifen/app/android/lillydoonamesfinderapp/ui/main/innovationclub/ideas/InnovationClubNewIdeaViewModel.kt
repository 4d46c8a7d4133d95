package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas

import com.belretec.messenger.support.InnovationClubRepository
import com.belretec.messenger.support.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.isValidEmail
import com.belretec.messenger.support.submitInnovationClubNewIdea
import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class InnovationClubNewIdeaViewModel(
    val innovationClubRepository: InnovationClubRepository,
) : BaseViewModel() {
    val events = MutableSharedFlow<Any>()
    val ideas = MutableStateFlow(emptyList<Any>())
    val isLoading = MutableStateFlow(false)
    val canSubmit = MutableStateFlow(false)

    var hasName: Boolean = false
    var hasDescription: Boolean = false
    var ideaName: String? = null
    var ideaDescription: String? = null

    /**
     * Only hasName and ideaName decide the result; the description fields never affect it. A name
     * of only whitespace counts as empty after trimming.
     */
    fun validateForm() {
        // The form can only be submitted once a non-blank name has been entered
        val isValid = if (hasName) {
            (ideaName ?: "").trim().length > 0
        } else {
            false
        }

        canSubmit.value = isValid
    }

    // Written (not in the first commit): what the new-idea screen (InnovationClubNewIdeaFragment)
    // reads and calls. The form's fields are the ones above: hasName is the accepted terms box,
    // ideaName the idea's (or bug's) text, ideaDescription the email field's text, hasDescription
    // the bug-report form (the screen's IS_ERROR_REPORTING argument).

    /** The photos and videos picked to go with the idea, in the order picked. */
    val media = MutableStateFlow(emptyList<Uri>())
    /** Each time the email given is not an address (the screen marks its field). */
    val emailErrors = MutableSharedFlow<Unit>()
    /** The server's or the connection's error, to show once. */
    val messages = MutableLiveData<Event<String>>()
    /** True while the form is being sent (made when the screen first observes it: it runs on the main thread). */
    val status by lazy { isLoading.asLiveData() }

    fun addMedia(uri: Uri) {
        if (uri !in media.value) media.value = media.value + uri
    }

    fun removeMedia(uri: Uri) {
        media.value = media.value - uri
    }

    /**
     * Sends the form: the idea to innovation-club/idea, a bug report to innovation-club/bug-report,
     * with the device's model and version and the picked media. On success [events] gets the
     * submitted signal (submitInnovationClubNewIdea); an error goes to [messages]. An email that
     * is given must be an address; an empty one is not sent.
     */
    fun submit() {
        if (!canSubmit.value || isLoading.value) return
        val email = (ideaDescription ?: "").trim()
        if (email.isNotEmpty() && !email.isValidEmail()) {
            viewModelScope.launch { emailErrors.emit(Unit) }
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            runCatching {
                val attachments = withContext(Dispatchers.IO) { media.value.mapIndexed { index, uri -> attachment(index, uri) } }
                val api = innovationClubRepository.api
                val text = (ideaName ?: "").trim().toRequestBody(TEXT)
                val type = "2".toRequestBody(TEXT)
                val model = Build.MODEL.toRequestBody(TEXT)
                val sdk = Build.VERSION.SDK_INT.toString().toRequestBody(TEXT)
                if (hasDescription) api.submitBugReport(email.toRequestBody(TEXT), text, type, model, sdk, attachments)
                else api.submitNewIdea(email.toRequestBody(TEXT), text, type, model, sdk, attachments)
            }.onSuccess { response ->
                if (response.isSuccessful) submitInnovationClubNewIdea(this@InnovationClubNewIdeaViewModel)
                else messages.value = Event(ErrorMapper.getErrorMessage(response).message)
            }.onFailure {
                messages.value = Event(ErrorMapper.fromThrowable(it).message)
            }
            isLoading.value = false
        }
    }

    /** A picked photo or video as a form part, read through the app's content resolver. */
    private fun attachment(index: Int, uri: Uri): MultipartBody.Part {
        val resolver = NorrifenApp.getAppContext().contentResolver
        val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
        val type = resolver.getType(uri) ?: "application/octet-stream"
        return MultipartBody.Part.createFormData("attachment_$index", uri.lastPathSegment ?: "attachment_$index", bytes.toRequestBody(type.toMediaTypeOrNull()))
    }

    private companion object {
        val TEXT = "text/plain".toMediaTypeOrNull()
    }
}
