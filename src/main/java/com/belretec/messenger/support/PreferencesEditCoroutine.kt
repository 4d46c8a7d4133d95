/*
 * Copies the preferences map into a fresh MutablePreferences, lets editBlock change only that
 * copy, and returns the copy.
 */
package com.belretec.messenger.support

import java.util.Collections

suspend fun editPreferences(preferences: MutablePreferences, editBlock: suspend (MutablePreferences) -> Unit): MutablePreferences {
    val map = Collections.unmodifiableMap(preferences.preferencesMap)
    val mutablePrefs = MutablePreferences(map.toMutableMap(), false)
    editBlock(mutablePrefs)
    return mutablePrefs
}
