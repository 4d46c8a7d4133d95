package com.belretec.messenger.support

/**
 * The messenger's language settings (missing from the first commit; written from its callers:
 * HelpCenterViewModel keeps `settings`, the home activity reads `settings.language`). Wraps the
 * SettingsRepository, as the chat's definitions do.
 */
internal class LocaleSettings(val repository: SettingsRepository) {

    /** The language the messenger shows, read from the repository at each call. */
    val settings: Settings get() = Settings(repository.selectedLanguage())

    data class Settings(val language: String)
}
