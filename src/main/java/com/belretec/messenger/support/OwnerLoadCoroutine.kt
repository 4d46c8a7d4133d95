/*
 * Feeds each owner value from the fragment's view model into a FeedbackUiCollector.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ownerLoad(owner: InnovationClubFeedbackFragment) {
    owner.viewModel.owner.collect(FeedbackUiCollector(owner, 3))
}
