/*
 * Loads one partner deal into the view model's dealState. On failure it publishes an error event
 * instead.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.partnerdeals.details.PartnerDealDetailsViewModel

internal class PartnerDealDetailsFetcher(
    private val viewModel: PartnerDealDetailsViewModel,
    private val dealId: String
) {
    suspend operator fun invoke() {
        try {
            viewModel.dealState.value =
                viewModel.contentRepository.api.getPartnerDealDetails(dealId).body()
        } catch (throwable: Throwable) {
            viewModel.errorEvents.value = OneShot(ErrorMapperImpl(throwable).error)
        }
        // Runs after either outcome, so the loading flag is cleared whether the fetch worked or
        // failed.
        viewModel.loadingState.value = Event(false)
    }
}
