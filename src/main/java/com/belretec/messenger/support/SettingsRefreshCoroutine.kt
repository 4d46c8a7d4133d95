/*
 * Reloads the user data through the settings fragment's view-model repository; the call suspends,
 * so it must run inside a coroutine.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel

suspend fun settingsRefreshCoroutine(settingsFragment: MainSettingsFragment) {
    val model: MainSettingsViewModel = settingsFragment.viewModel
    model.repository.dataSource.loadUserData()
}
