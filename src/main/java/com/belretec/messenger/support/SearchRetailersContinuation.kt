package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.ZipCode
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder.StoreFinderViewModel

private suspend fun StoreFinderViewModel.searchRetailers(zipCode: ZipCode, radius: Int) {
    // Old results are cleared first, so observers see null while the search runs.
    _resultStores.setValue(null)
    try {
        // A missing country or zip code is sent as an empty string rather than null.
        val result = repository.api.searchActiveRetailers(
            zipCode.country_code.orEmpty(),
            zipCode.zip_code.orEmpty(),
            radius,
        )
        _resultStores.setValue(result.body)
    } catch (throwable: Throwable) {
        val errorResult = FailureResult(throwable).error as ErrorMessage
        _errorEvent.c(SingleEvent(errorResult))
    }
}
