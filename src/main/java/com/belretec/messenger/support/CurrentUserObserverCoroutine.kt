/*
 * Saves the user's data to SessionManager only when both user and data are non-null, then always
 * emits a loading event.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfiguratorShopifyViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser

suspend fun ConfiguratorShopifyViewModel.observeCurrentUser(user: CurrentUser?) {

    user?.data?.let(SessionManager::saveUserProfile)
    loadingEvents.emit(Unit)


}
