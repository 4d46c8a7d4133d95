/*
 * Fetches the messenger settings for the stored key from the settings repository each time it is
 * invoked.
 */
package com.belretec.messenger.support

internal class MessengerSettingsLoader(
    private val repository: SettingsRepository,
    private val key: String
) {
    internal suspend operator fun invoke() =
        repository.fetchSettings.getMessengerSettings(key)
}
