/*
 * Fetches partner deals on each load call. On success the response body goes into dealsState. On
 * any Throwable, errorEvent gets the error that ErrorWrapper maps from it. Loading is cleared in
 * both cases.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.partnerdeals.PartnerDealsViewModel
import com.belretec.messenger.support.ErrorMessage as AppError
import com.belretec.messenger.support.ErrorMapperImpl as ErrorWrapper

class PartnerDealsLoader(private val viewModel: PartnerDealsViewModel) {
    internal suspend fun load() {
        try {
            viewModel.dealsState.value = viewModel.contentRepository.api.getPartnerDeals().body()
        } catch (err: Throwable) {
            viewModel.errorEvent.updateValue(OneShot(ErrorWrapper(err).error as AppError))
        }
        viewModel.loadingState.updateValue(Event(false))
    }
}
