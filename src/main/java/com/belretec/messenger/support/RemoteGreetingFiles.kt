package com.belretec.messenger.support

/**
 * The greeting the front page plays for a language (missing from the first commit; written from
 * SettingsRepository, which builds it once from the selected language and the volume greeting that
 * RemoteVolumeGreetingSettings holds for that language).
 */
data class RemoteGreetingFiles(val language: String, val volumeGreeting: String?) {
    companion object {
        @JvmStatic
        fun create(language: String, volumeGreeting: String?) = RemoteGreetingFiles(language, volumeGreeting)
    }
}

/**
 * The volume greetings set per language (written with RemoteGreetingFiles). Nothing in the app sets
 * one yet, so the front page has none.
 */
object RemoteVolumeGreetingSettings {
    private val texts = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun setText(language: String, text: String) {
        texts[language] = text
    }

    /** The greeting held for [language]; null when none is. */
    fun getTextAndValidateFileAvailability(language: String): String? = texts[language]
}
