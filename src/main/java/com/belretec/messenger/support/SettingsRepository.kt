/*
 * Fetches messenger settings for an organization and picks one language from the organization's
 * locales, the device language and the locales the app supports. It stores the settings and that
 * language in the shared settings store, then reads them back to build the front page config:
 * agent avatars, a title and subtitle looked up by the selected language, and greeting files. The
 * selected language is read from shared preferences on each call and falls back to "en" when
 * nothing usable is stored. Run loadSettings or saveAvailableLanguages before buildFrontPage so
 * that the stored language is the one applied.
 */
package com.belretec.messenger.support

import android.util.Log
import androidx.core.content.edit
import com.belretec.messenger.settings.data.entity.SettingsDto
import com.belretec.messenger.settings.data.network.SettingsService
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.withContext
import java.util.Locale

internal class SettingsRepository(
    private val fetchSettings: SettingsService,
    private val saveAvailableLanguages: MessengerSettingsStore,
    private val availableLocales: List<String>,
    private val dispatchersProvider: DispatchersProvider,
) {

    /**
     * Built once, on first access, from the language selected at that moment, so a later change to
     * the stored language does not rebuild it.
     */
    private val greetingFiles by lazy {
        RemoteGreetingFiles.create(selectedLanguage(), volumeGreeting)
    }

    /**
     * The network call runs on the default dispatcher. When availableLanguages is null, the
     * organization's own locales from the response decide the language. Any exception from the
     * fetch, the resolving or the save is logged at verbose level and swallowed, so the caller
     * gets no failure signal.
     */
    suspend fun loadSettings(organizationId: String, availableLanguages: List<String>?) {
        try {
            val settings: SettingsDto = withContext(dispatchersProvider.defaultDispatcher) {
                fetchSettings.getMessengerSettings(organizationId)
            }
            val resolvedLocale = if (availableLanguages == null) {
                resolveLanguage(settings.general.availableLocales)
            } else {
                resolveLanguage(availableLanguages)
            }
            saveAvailableLanguages.saveSettings(settings, resolvedLocale)
        } catch (e: Exception) {
            MessengerLogger.logError("Unable to fetch settings", Log.VERBOSE, e)
        }
    }

    /**
     * Writes only the resolved language under the selected-language key. The androidx edit
     * extension applies the change asynchronously unless commit is requested.
     */
    suspend fun saveAvailableLanguages(availableLanguages: List<String>) {
        try {
            val locale = resolveLanguage(availableLanguages)
            saveAvailableLanguages.sharedPreferences.edit {
                putString(SELECTED_LANGUAGE_KEY, locale)
            }
        } catch (e: Exception) {
            MessengerLogger.logError("Failed to save availableLanguages", Log.VERBOSE, e)
        }
    }

    /**
     * Tries an exact match of the device language first, then a device language that contains a
     * supported match, then the first organization locale cut before '_' or '-' and lowercased,
     * and finally "en". Example: device "en", organization ["en_US","de_DE"], available
     * ["en","de"] gives partial ["en","de"], so fullLocale is "en". With device "fr" nothing
     * matches, so "en_US" becomes "en". The fallback result is not checked against
     * availableLocales.
     */
    fun resolveLanguage(organizationLocales: List<String>): String {
        val deviceLocale = Locale.getDefault().language
        // Available locales contained in an organization locale, e.g. "en" in "en_US"
        val partialLocales = organizationLocales.map { organizationLocale ->
            availableLocales.filter { availableLocale ->
                organizationLocale.contains(availableLocale)
            }
        }.flatten()
        // Keeps only entries the app supports. A raw organization locale such as "en_US" survives
        // only if it is listed exactly in availableLocales.
        val intersection = (organizationLocales.toSet() + partialLocales)
            .intersect(availableLocales.toSet())

        // Devices locale of the same type and region
        val fullLocale = intersection.find { deviceLocale == it }
        // Devices Type Locales
        val type = intersection.find {
            // This check ignores case; the exact match above it does not.
            deviceLocale.contains(it, ignoreCase = true)
        }

        val resolvedLocale = when {
            fullLocale != null -> {
                deviceLocale
            }
            type != null -> {
                deviceLocale.substringBefore("-")
            }
            else -> {
                MessengerLogger.log("Device locale does not match any of org locales. Stick to default")
                // An empty organization list resolves to "en".
                organizationLocales.firstOrNull()
                    ?.let { locale ->
                        when {
                            // Remove _ from locales eg. en_US
                            locale.contains('_') -> locale.substringBefore('_')
                            // Remove - from locales eg. ar-IN
                            locale.contains("-") -> locale.substringBefore("-")
                            else -> locale
                        }.lowercase()
                    }
                    ?: "en"
            }
        }
        MessengerLogger.log(
            "Locale resolving:" +
                "\ndevice -> $deviceLocale" +
                "\navailable -> $availableLocales" +
                "\norganization -> $organizationLocales" +
                "\nlocale to be used -> $resolvedLocale"
        )
        return resolvedLocale
    }

    /** The settings store, under the name KnowledgeBaseRepository reads it by. */
    val preferences: MessengerSettingsStore
        get() = saveAvailableLanguages

    fun selectedLanguage(): String =
        saveAvailableLanguages.sharedPreferences.getString(SELECTED_LANGUAGE_KEY, null)
            .takeUnless { it.isNullOrBlank() } ?: "en"

    /**
     * Re-reads and parses the stored JSON on every access. A missing key, a null parse result or a
     * parse exception all give an empty map.
     */
    private val saveTitle: Map<String, String>
        @Suppress("TooGenericExceptionCaught")
        get() = try {
            saveAvailableLanguages.sharedPreferences.getString(TITLE_KEY, null)
                ?.let { json -> saveAvailableLanguages.mapAdapter.fromJson(json) }
                ?: emptyMap()
        } catch (e: Exception) {
            MessengerLogger.logException("Dixa SDK could not parse saved title", e, Log.VERBOSE)
            emptyMap()
        }
    private val saveSubtitle: Map<String, String>
        @Suppress("TooGenericExceptionCaught")
        get() = try {
            saveAvailableLanguages.sharedPreferences.getString(DESCRIPTION_KEY, null)
                ?.let { json -> saveAvailableLanguages.mapAdapter.fromJson(json) }
                ?: emptyMap()
        } catch (e: Exception) {
            MessengerLogger.logException("Dixa SDK could not parse saved subtitle", e, Log.VERBOSE)
            emptyMap()
        }

    /**
     * Uses the language selected at read time; greetingFiles reads it only once.
     */
    private val volumeGreeting: String?
        get() = RemoteVolumeGreetingSettings.getTextAndValidateFileAvailability(this.selectedLanguage())

    /**
     * Avatar index 0 fills the middle (second) profile, index 1 the left and index 2 the right. A
     * missing index falls back to that slot's bundled drawable. Example: with two stored avatars,
     * the left and middle slots get them and the right slot gets the default picture.
     */
    fun buildFrontPage(): AppConfig {
        val agentAvatars = getAvailableAgents()
        val leftAvatar = agentAvatars.getOrNull(1)
        val mainAvatar = agentAvatars.getOrNull(0)
        val rightAvatar = agentAvatars.getOrNull(2)
        val agentList = AgentList(
            first = AgentProfile(
                name = "Agent 1",
                profilePicture = if (leftAvatar != null) {
                    AssignedAgentPhotoState(leftAvatar)
                } else {
                    UnassignedAgentPhotoState(R.drawable.ic_dixa_default_agent_photo_left)
                },
            ),
            second = AgentProfile(
                name = "Agent 2",
                profilePicture = if (mainAvatar != null) {
                    AssignedAgentPhotoState(mainAvatar)
                } else {
                    UnassignedAgentPhotoState(R.drawable.ic_dixa_default_agent_photo)
                },
            ),
            third = AgentProfile(
                name = "Agent 3",
                profilePicture = if (rightAvatar != null) {
                    AssignedAgentPhotoState(rightAvatar)
                } else {
                    UnassignedAgentPhotoState(R.drawable.ic_dixa_default_agent_photo_right)
                },
            ),
        )
        // Both title and description call selectedLanguage() again. They fall back to string
        // resources when the entry for that language is missing or blank.
        val title = saveTitle[selectedLanguage()]
            .takeUnless { it.isNullOrBlank() }
            ?: saveAvailableLanguages.lazyDelegate.value.getString(R.string.dixa_frontpage_greeting_title)
        val description = saveSubtitle[selectedLanguage()]
            .takeUnless { it.isNullOrBlank() }
            ?: saveAvailableLanguages.lazyDelegate.value.getString(R.string.dixa_frontpage_greeting_subtitle)
        val greetingText = GreetingText(
            title = title,
            description = description,
        )
        // files is the lazily built value, fixed by the first call.
        return AppConfig(
            agentList = agentList,
            greetingText = greetingText,
            files = greetingFiles,
        )
    }

    /**
     * Copies the stored string set into a list. The order follows the set's iteration order, which
     * Set does not define, so avatar slots may vary.
     */
    private fun getAvailableAgents(): List<String> {
        return mutableListOf<String>().apply {
            saveAvailableLanguages.sharedPreferences.getStringSet(
                AGENT_AVATARS_KEY,
                emptySet(),
            )?.let { addAll(it) }
        }
    }

    /**
     * Shared preference keys; renaming one orphans values already stored under it.
     */
    private companion object {
        const val SELECTED_LANGUAGE_KEY = "dixa_messenger_selected_language"
        const val TITLE_KEY = "dixa_messenger_title"
        const val DESCRIPTION_KEY = "dixa_messenger_description"
        const val AGENT_AVATARS_KEY = "dixa_messenger_avatars"
    }
}
