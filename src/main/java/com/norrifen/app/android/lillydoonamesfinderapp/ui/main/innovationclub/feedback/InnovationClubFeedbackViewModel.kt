package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback

import androidx.lifecycle.viewModelScope
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import android.os.Build
import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackComment
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackReactions
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.InnovationClubRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackPostResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class InnovationClubFeedbackViewModel(
    private val innovationClubRepository: InnovationClubRepository,
) : BaseViewModel() {

    // Renamed from loadingState, which BaseViewModel already declares (the loading flag).
    val loadingListState = MutableStateFlow(emptyList<Any>())
    // The progress flag and the errors of submitFeedback, for the screen to receive; buffered, so
    // the first load (from init) does not wait for a receiver.
    val progress = Channel<Event<Boolean>>(Channel.UNLIMITED)
    val errors = Channel<Event<ErrorMessage>>(Channel.UNLIMITED)
    val responseState = MutableStateFlow<FeedbackPostResponse?>(null)
    val commentsState = MutableStateFlow<List<Any?>?>(null)
    val commentEvents = MutableSharedFlow<Unit>()
    val loadingEvents = MutableSharedFlow<Boolean>()
    val errorEvents = MutableSharedFlow<Boolean>()
    val navigationEvents = MutableSharedFlow<Int>()
    val toastEvents = MutableSharedFlow<String>()

    /**
     * The first load passes false so that no commentEvents are emitted on startup.
     */
    init {
        viewModelScope.launch {
            submitFeedback(false)
        }
    }

    fun selectRating(rating: Int) {
        viewModelScope.launch {
            // navigationEvents has no replay, so a rating emitted while nothing collects is lost.
            navigationEvents.emit(rating)
        }
    }

    /**
     * progress is sent as true before the call and false after it, including after a caught
     * failure.
     */
    suspend fun submitFeedback(alert: Boolean) {
        progress.send(Event(true))
        runCatching {
            val response = innovationClubRepository.api.getFeedbackPost()
            // A non-successful response sends only an error and emits nothing on loadingEvents.
            if (!response.isSuccessful) {
                errors.send(Event(ErrorMapper.getErrorMessage(response)))
            } else {
                if (response.body()?.id != null) {
                    responseState.value = response.body()
                    commentsState.value = responseState.value?.comments
                    if (alert) {
                        commentEvents.emit(Unit)
                    }
                }
                // This emits true when the body or its id is missing. State is updated only when
                // an id is present.
                loadingEvents.emit(response.body()?.id == null)
            }
        }.onFailure {
            errors.send(Event(ErrorMapper.fromThrowable(it)))
            loadingEvents.emit(true)
        }
        progress.send(Event(false))
    }

    // Written (not in the first commit): what the feedback screen (InnovationClubFeedbackFragment)
    // reads and calls, from the post, comments, progress and errors loaded above.
    val title = responseState.map { it?.title }
    val description = responseState.map { it?.text }
    val imageList = responseState.map { it?.image_urls.orEmpty() }
    val reactionCounts = responseState.map { ReactionCounts.of(it?.reactions) }
    val comments = commentsState.map { it.orEmpty().filterIsInstance<FeedbackComment>() }
    val hasFeedback = responseState.map { it?.id != null }
    val isLoading = progress.receiveAsFlow().map { it.peekContent() }
    val notificationsEnabled = MutableStateFlow(
        NorrifenApp.appContext?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false
    )
    /** The user's reaction (1 love it, 2 like it, 3 neutral, 4 hate it): the post's, or the one just given. */
    val emoji = MutableLiveData<Int?>()
    val errorMessage = MutableLiveData<String?>()

    /** The reaction the user taps; it is sent to the post at once. */
    var mRating: Int? = null
        set(value) {
            field = value
            emoji.value = value
            if (value != null) viewModelScope.launch { sendReaction(value) }
        }

    init {
        viewModelScope.launch { responseState.collect { emoji.value = it?.user_reaction } }
        viewModelScope.launch { for (error in errors) errorMessage.value = error.peekContent().message }
    }

    /** Sends a comment on the post, then loads the post again with it. */
    fun submitFeedbackComment(comment: String) {
        val feedbackId = responseState.value?.id ?: return
        viewModelScope.launch {
            runRequest {
                innovationClubRepository.api.sendUserComment(
                    feedbackId.toString(),
                    comment.toRequestBody(TEXT),
                    "2".toRequestBody(TEXT),
                    Build.MODEL.toRequestBody(TEXT),
                    Build.VERSION.SDK_INT.toString().toRequestBody(TEXT),
                )
            }
        }
    }

    /** A long press on the user's own comment (the adapter checks that) deletes it. */
    fun onCommentClicked(position: Int) {
        val comment = commentsState.value?.getOrNull(position) as? FeedbackComment ?: return
        viewModelScope.launch { runRequest { innovationClubRepository.api.deleteUserComment(comment.id?.toString()) } }
    }

    private suspend fun sendReaction(reaction: Int) {
        val feedbackId = responseState.value?.id ?: return
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("reaction", reaction.toString())
            .build()
        runRequest { innovationClubRepository.api.setFeedbackPostReaction(feedbackId.toString(), body) }
    }

    /** Runs a request on the post; success loads the post again, a failure is sent to errors. */
    private suspend fun runRequest(request: suspend () -> retrofit2.Response<*>) {
        runCatching { request() }
            .onSuccess { response ->
                if (response.isSuccessful) submitFeedback(true)
                else errors.send(Event(ErrorMapper.getErrorMessage(response)))
            }
            .onFailure { errors.send(Event(ErrorMapper.fromThrowable(it))) }
    }

    private companion object {
        val TEXT = "text/plain".toMediaTypeOrNull()
    }
}

/** The number of each reaction to the post; a reaction the post does not list counts 0. */
data class ReactionCounts(val loveIt: Int, val likeIt: Int, val neutral: Int, val hateIt: Int) {
    companion object {
        fun of(reactions: List<FeedbackReactions>?): ReactionCounts {
            fun count(reaction: Int) = reactions?.firstOrNull { it.reaction == reaction }?.count ?: 0
            return ReactionCounts(count(1), count(2), count(3), count(4))
        }
    }
}
