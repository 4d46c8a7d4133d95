package com.belretec.messenger.support

// The thank-you survey's use case, held by SubscriptionThankYouSurveyViewModel (the graph names it
// ThankYouSurveyUseCase). Its screen builds the survey address itself, so nothing is called on it.
class GetSubscriptionThankYouSurveyUrlUseCase
