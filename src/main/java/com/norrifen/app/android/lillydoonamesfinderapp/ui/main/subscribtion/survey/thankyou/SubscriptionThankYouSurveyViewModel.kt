/*
 * Exposes the use case for the subscription thank-you survey URL as a public property, adding no
 * state or logic beyond BaseViewModel.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.thankyou

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.GetSubscriptionThankYouSurveyUrlUseCase

class SubscriptionThankYouSurveyViewModel(
    val getSubscriptionThankYouSurveyUrlUseCase: GetSubscriptionThankYouSurveyUrlUseCase
) : BaseViewModel()
