package com.belretec.messenger.support

import android.widget.EditText
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.text.NpsSurveyFeedbackViewModel

internal suspend fun submitNpsFeedback(fragment: NpsSurveyFeedbackFragment) {
    val viewModel = fragment.feedbackViewModel.value as NpsSurveyFeedbackViewModel
    val feedbackText = (fragment.binding.feedbackInput as EditText).text.toString()
    // Falls back to the DE code when there is no context or no country code is found.
    val countryCode = fragment.context?.getCountryCode() ?: CountryCode.DE.code
    viewModel.sendFeedback(feedbackText, countryCode)
}
