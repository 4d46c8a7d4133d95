package com.belretec.messenger.support

import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.text.NpsSurveyFeedbackViewModel

internal suspend fun submitNpsFeedback(fragment: NpsSurveyFeedbackFragment) {
    val viewModel = fragment.feedbackViewModel as NpsSurveyFeedbackViewModel
    val feedbackText = (fragment.binding.card as EditText).text.toString()
    // Falls back to the DE code when there is no context or no country code is found.
    val countryCode = fragment.context?.let { LocaleTags.getCountryCode(it) } ?: CountryCode.DE.code
    viewModel.sendFeedback(feedbackText, countryCode)
}

// The feedback sheet's submit job, launched from FeedbackClickListener (Java) in the host activity's
// scope; the continuation argument of the generated form is unused.
internal class NpsFeedbackSubmitJob(
    private val fragment: NpsSurveyFeedbackFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        submitNpsFeedback(fragment)
    }
}
