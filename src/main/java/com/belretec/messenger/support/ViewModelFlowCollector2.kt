/*
 * Collects the feedback view model's events for one fragment and passes each event, together with
 * the fragment's handler methods, to HandleEventsUseCase.handleEvents. collect suspends until the
 * flow completes or its coroutine is cancelled.
 */
package com.belretec.messenger.support

class ViewModelFlowCollector2(
    private val fragment: ParentFragment
) {

    suspend fun collect() {
        // Reading the lazy value creates the view model on first access; each event is handled
        // before the next one is taken.
        fragment.feedbackViewModelLazy.value.events.collect {
            HandleEventsUseCase.handleEvents(
                resetHappinessRating = fragment.satisfactionSurveyUseCase::resetCSATRating,
                fragment::selectRatingFeedback,
                fragment::selectProblemFeedback,
                fragment::hidePreferredResponseTimePollSection,
                fragment::sendHappinessRating,
                fragment::selectSolvedFeedback,
                fragment::submitProductNotSuitable,
                fragment::submitExpectationsFeedback,
                fragment::submitOtherFeedback,
                fragment::sendPreferredResponseTimePollData,
                fragment::sendSelectTagData,
                fragment::sendWhatNextData,
                feedback = it
            )
        }
    }
}
