/*
 * Runs a SendMessageCoroutine, built from the view model's component and the callback, on that
 * component's background dispatcher.
 */
package com.belretec.messenger.support

class ConfiguratorLoadCoroutine(
    private val viewModel: SettingsViewModel,
    private val callback: SendMessageRequest
) {
    suspend fun run() {
        val component = viewModel.component
        val orNull = component.dispatchers.background
        CoroutineLauncher.withContext(orNull, SendMessageCoroutine(null, component, callback))
    }
}
