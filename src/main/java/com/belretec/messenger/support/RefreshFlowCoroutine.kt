/*
 * Suspends on the settings view model's loadSettings and returns when it finishes.
 */
package com.belretec.messenger.support

private suspend fun SettingsViewModel.refreshFlow() {
    loadSettings()
}
