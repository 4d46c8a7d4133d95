/*
 * Runs a SendMessageCoroutine for the component and callback on the component's dispatcher,
 * suspending until it ends.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.withContext

internal suspend fun RepositoryLoadJob(source: SettingsViewModel, callback: ChatInputResponseSubmitted) {
    val component = source.component
    withContext(component.dispatchersProvider.dispatcher, SendMessageCoroutine(component, callback))
}
