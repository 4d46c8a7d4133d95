/*
 * Collects the fragment's view model events; an ApiException follows if that collection ever ends.
 */
package com.belretec.messenger.support

class PaymentStepsCoroutine(
    private val host: InnovationClubFeedbackFragment
) {
    suspend fun run() {
        host.viewModel.events.collect(FeedbackUiCollector(host, 4))
        throw ApiException(6)
    }
}
