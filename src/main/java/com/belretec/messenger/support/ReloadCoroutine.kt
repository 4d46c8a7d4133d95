/*
 * Reloads the settings conversation for an identifier. It checks the client state, builds the
 * conversations on the IO dispatcher, cancels any earlier load job, and collects the merged
 * settings and items flow into the view model's state.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class ReloadCoroutine(
    private val viewModel: SettingsViewModel,
    private val identifier: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.viewModel
        val currentId = viewModel.settingsRepository.currentIdentifier()
        val repository = viewModel.repository
        StateChecks.check(repository.clientState.value)
        val conversations = withContext(
            repository.dispatchers.io,
            ConversationInitCoroutine(identifier, repository, currentId, null)
        )
        // Cancels the earlier load before collecting the new flow, so two loads never write the
        // state at once.
        viewModel.loadJob?.cancel(null)
        val itemsStep = ConversationItemsStep(conversations, viewModel, 0)
        val action = SettingsAction(9, viewModel)
        val merged = MergedStepFlow(action, itemsStep, null)
        val flow = WrappedFlow(1, merged).flowOn(viewModel.dispatchers.io)
        flow.collect(SettingsStateCollector(viewModel, 0))
    }
}
