/*
 * Updates the DataStore reached through the repository's context with an edit built from the given
 * name.
 */
package com.belretec.messenger.support

suspend fun storeValue(repository: SettingsStore, name: String) {
    val dataStore = with(SettingsStore) { repository.context.settingsDataStore }
    dataStore.updateData(PreferencesEditCoroutine(StoreValueEdit(name, null), null))
}
