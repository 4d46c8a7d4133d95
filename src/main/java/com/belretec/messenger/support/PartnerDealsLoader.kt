package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.partnerdeals.PartnerDealsViewModel

class PartnerDealsLoader(private val viewModel: PartnerDealsViewModel) {
    internal suspend fun load() {
        try {
            viewModel.dealsState.value = viewModel.contentRepository.api.getPartnerDeals().body()
        } catch (err: Throwable) {
            viewModel.errorEvent.c(OneShot(ErrorWrapper(err).error as AppError))
        }
        // Runs after both success and failure, so loading always ends.
        viewModel.loadingEvent.c(OneShot(false))
    }
}
