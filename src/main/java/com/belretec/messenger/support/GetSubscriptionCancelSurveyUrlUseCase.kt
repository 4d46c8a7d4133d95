package com.belretec.messenger.support

// The cancel survey's use case, held by SubscriptionCancelSurveyViewModel (the graph names it
// CancelSurveyUseCase). Its screen builds the survey address itself, so nothing is called on it.
class GetSubscriptionCancelSurveyUrlUseCase
