/*
 * Requests the subscriptions from the repository and discards the result.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.returnslip.ReturnSlipViewModel

suspend fun ReturnSlipViewModel.returnSlipSuspendLambda() {
    this.subscriptionsRepository.getSubscriptions()
}
