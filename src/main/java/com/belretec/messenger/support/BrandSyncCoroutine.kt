/*
 * Runs BrandSyncBlock for this settings model on its IO dispatcher.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.brandSync() {

    withContext(dispatchers.io, BrandSyncBlock(this@brandSync))

}
