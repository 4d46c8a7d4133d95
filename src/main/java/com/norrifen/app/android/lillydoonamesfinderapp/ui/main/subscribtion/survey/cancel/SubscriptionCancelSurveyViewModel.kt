/*
 * Exposes the use case for the subscription-cancel survey URL as a public property, adding no
 * state or logic beyond BaseViewModel.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.cancel

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.GetSubscriptionCancelSurveyUrlUseCase

class SubscriptionCancelSurveyViewModel(
    val getSubscriptionCancelSurveyUrlUseCase: GetSubscriptionCancelSurveyUrlUseCase
) : BaseViewModel()
