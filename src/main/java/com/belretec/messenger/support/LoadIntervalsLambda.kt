/*
 * Fetches delivery intervals in the view model scope and marks the one matching the current
 * subscription as selected. Failed responses and exceptions are reported as error events.
 */
package com.belretec.messenger.support

import androidx.lifecycle.viewModelScope
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.interval.EditIntervalShopifyViewModel
import kotlinx.coroutines.launch

fun EditIntervalShopifyViewModel.loadIntervals() {
    viewModelScope.launch {
        try {
            val result = configuratorRepository.api.getDeliveryIntervals()
            if (result.isSuccessful) {
                // A null body gives an empty list. A null interval gets id 0 and is selected when
                // the subscription or its interval is null.
                val intervalItems = (result.body() ?: emptyList()).map { interval ->
                    IntervalItem(
                        id = interval.interval ?: 0,
                        isSelected = interval.interval == subscription?.interval,
                        selectedInterval = interval
                    )
                }

                selectedState.value = intervalItems
            } else {
                errorEvents.value = Event(ApiErrors.fromResponse(result))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            errorEvents.value = Event(ErrorWrapper(e).error as ErrorModel)
        } finally {
            // Runs after success, a failed response or an exception, so loading ends in each case.
            loadingState.value = Event(false)
        }
    }
}
