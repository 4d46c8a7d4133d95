/*
 * Holds a screen's state holders and event flows, and on creation starts collecting the
 * component's data source on the IO dispatcher. Submissions and load results are handled in
 * viewModelScope coroutines, and failures are posted on errorEvent. When cleared, it drops the
 * component's listener and cancels the component's own scopes.
 */
package com.belretec.messenger.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SettingsViewModel(
    val component: ChatConversationManager,
    settingsComponent: LocaleSettings,
    authRepository: AuthRepository,
    val settingsRepository: SettingsRepository,
    val navigationRouter: NavigationRouter,
    val dispatchers: DispatchersProvider,
) : ViewModel() {

    var primaryJob: Job? = null
    var secondaryJob: Job? = null
    val screenState = StateHolder()
    val detailState = StateHolder()
    val errorEvent = MutableEventFlow()
    val optionState = StateHolder()
    val refreshEvent = MutableEventFlow()
    val actionEvent = MutableEventFlow()
    val settings = settingsComponent.settings()
    val authSession = authRepository.session()
    val errorHandler = ConversationErrorHandler(this)
    val resultEvent = MutableEventFlow()

    init {
        // The load runs for as long as viewModelScope lives, which ends when the view model is
        // cleared.
        viewModelScope.launch { loadSettings() }
    }

    private suspend fun loadSettings() {
        val chatStream = component.dataSource.loadFlow()
        // The mapping sits upstream of flowOn, so it and loadFlow run on dispatchers.io while the
        // collector runs in viewModelScope's context.
        ViewModelMappedFlow(chatStream, this, 1)
            .flowOn(dispatchers.io)
            .collect(ViewModelFlowCollector(this, 1))
    }

    fun processSubmit(model: MessageModel) {
        viewModelScope.launch { submitMessage(model) }
    }

    fun onResult(messageId: String, loadingState: LoadingState) {
        // Success is handled in a coroutine and Failure is posted directly; any other loading
        // state is ignored.
        if (loadingState is Success) {
            viewModelScope.launch { handleSuccess(messageId, loadingState) }
        } else if (loadingState is Failure) {
            errorEvent.post(loadingState)
        }
    }

    override fun onCleared() {
        val listenerHolder = component.listenerHolder
        // The listener is cleared under the holder's lock, so no other thread holding that lock
        // sees it half-replaced.
        synchronized(listenerHolder.lock) {
            listenerHolder.listener = null
        }
        // Both component scopes are cancelled after the listener is dropped, so work launched in
        // them stops with this view model.
        component.scope.cancel()
        component.coroutines.backgroundScope.cancel()
    }
}
