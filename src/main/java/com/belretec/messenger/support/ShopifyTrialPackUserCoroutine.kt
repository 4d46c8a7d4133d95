/*
 * Saves the profile's data to SessionManager only when both the profile and its data are non-null,
 * then emits a toast event on the view model in every case.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser

suspend fun updateShopifyTrialPackUserProfileIfNeeded(context: ConfiguratorShopifyTrialPackViewModel, profile: CurrentUser?) {
    profile?.let {
        it.data?.let { model ->
            SessionManager.saveUserProfile(
                model
            )
        }
    }
    context.toastEvents.emit(Unit)
}
