/*
 * Emits a single Unit signal into the home view model's homeEvents flow.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity

suspend fun HomeActivity.emitHomeEvent() {
    viewModel.homeEvents.emit(Unit)
}
