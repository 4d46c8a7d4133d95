package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.npsemoji

import com.belretec.messenger.support.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.StateFlowFactory
import android.content.Context
import com.belretec.messenger.support.LocaleTags
import com.belretec.messenger.support.NpsSurveyEmojiEvent
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.RatingFeedbackSender
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen

class NpsSurveyEmojiViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Starts false; set once an answer is on its way (a pressed smiley or the dismissal).
     */
    internal var submitted = false

    /**
     * Both states start null, so readers must handle the not-yet-set case.
     */
    internal val scoreState: MutableStateFlow<Int?> =
        StateFlowFactory.create(null)
    internal val screenState: MutableStateFlow<RatingScreen?> =
        StateFlowFactory.create(null)

    /**
     * What the sheet is told back (written from NpsSurveyFragment's calls): the pressed smiley was
     * sent, or sending it failed.
     */
    val eventsFlow = MutableSharedFlow<NpsSurveyEmojiEvent>()

    /**
     * A pressed smiley is the survey's answer: its score is kept and, from 7 up, sent for the sheet's
     * screen (a lower one is sent with the feedback text that the sheet asks for as it closes). The
     * sheet closes at once, so the sending is not cancelled with it.
     */
    suspend fun observeEventSuspend(event: NpsSurveyEmojiEvent.NpsSurveyPressedSmiley) {
        scoreState.value = event.score
        submitted = true
        if (event.score < 7) return
        val sent = withContext(NonCancellable) { send(PreferenceStore.contextRef?.get()) }
        eventsFlow.emit(if (sent) NpsSurveyEmojiEvent.SmileySelected(event.score) else NpsSurveyEmojiEvent.Error)
    }

    /**
     * The sheet closed without a smiley: the screen's survey is answered with the score held (0
     * when none), as the other NPS sheet's submitter does.
     */
    suspend fun submitNPSSurveySmileys(fragment: androidx.fragment.app.Fragment) {
        submitted = true
        send(fragment.context)
    }

    /** True when the answer reached the server; a null screen sends nothing. */
    private suspend fun send(context: Context?): Boolean {
        val screen = screenState.value ?: return false
        // Falls back to the German country code when none can be resolved
        val countryCode = (if (context != null) LocaleTags.getCountryCode(context) else null) ?: CountryCode.DE.code
        val result = RatingFeedbackSender().send(contentRepository, countryCode, screen, scoreState.value ?: 0, "")
        return (result.getOrNull() as? retrofit2.Response<*>)?.isSuccessful == true
    }
}
