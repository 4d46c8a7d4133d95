/*
 * Takes one value from the preference flow, converts it and stores it through setState.
 */
package com.belretec.messenger.support

internal class PreferencesLoader(private val dataStore2: KoinRegistry) {
    internal suspend operator fun invoke() {
        dataStore2.setState(collectSingle(dataStore2.source.preferenceFlow()).toPreferences())
    }
}
