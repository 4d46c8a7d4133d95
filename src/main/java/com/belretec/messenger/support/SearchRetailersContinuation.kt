package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.ZipCode
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder.StoreFinderViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun StoreFinderViewModel.searchRetailers(zipCode: ZipCode, radius: Int) {
    // Old results are cleared first, so observers see null while the search runs; the picked
    // category's retailers go with them.
    searchResults.value = null
    retailers.value = emptyList()
    try {
        // A missing country or zip code is sent as an empty string rather than null.
        val result = repository.service.searchActiveRetailers(
            zipCode.country_code.orEmpty(),
            zipCode.zip_code.orEmpty(),
            radius,
        )
        searchResults.value = result.body()
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        val errorResult = ErrorMapper.fromThrowable(throwable)
        errorEvents.post(Event(errorResult))
    }
}
