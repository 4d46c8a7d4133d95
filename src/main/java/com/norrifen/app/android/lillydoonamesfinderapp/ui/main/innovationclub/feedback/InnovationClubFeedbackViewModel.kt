package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback

import androidx.lifecycle.viewModelScope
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

}
