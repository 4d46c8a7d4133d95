/*
 * Drives a branding screen. On creation it emits a loading event, mirrors each conversation update
 * into BrandingState and emits a ready event for it, and only then maps socket states to branding
 * events. Both streams are collected on the IO dispatcher, and every event goes through the shared
 * events holder. routeToVerification chooses a navigation target from the socket's claimed flag.
 * Clearing the view model cancels the component's scope.
 */
package com.belretec.messenger.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class BrandingViewModel(private val component: FrontPageViewModel, settingsComponent: LocaleSettings, private val navigationRouter: NavigationRouter, private val dispatchers: DispatchersProvider) : ViewModel() {

    var logoJob: Job? = null
    val events = MutableLoadingState()
    private val settings = settingsComponent.settings()
    val brandLogo =
        settingsComponent.storage.preferences.sharedPreferences.getString("dixa_messenger_brand_logo", null)?.takeUnless { it.isBlank() }.orEmpty()
    val state = BrandingState()

    init {
        // awaitSetup returns only when the conversation flow completes, because collect suspends
        // until then, so socket states are observed only after that.
        viewModelScope.launch {
            awaitSetup()
            fetchSettings()
        }
    }


    private suspend fun awaitSetup() {
        events.emit(BrandingEvent.OnLoadingContents)
        CollectHelper.flowOn(component.observeConversations(), dispatchers.io).collect(EventObserver {
            state.conversationsState.value = it
            events.emit(BrandingEvent.OnContentsReady)
        })
    }

    private suspend fun fetchSettings() {
        // DialogNotReady gets a fixed connection-failure string resource, and other error statuses
        // carry no message. A retrieved brand or updated settings give an initialized event with
        // contentHidden set to true, and any other state reports loading.
        val observer = CollectHelper.flowOn(component.socketComponent.observeState().map { settingsState ->
            when (settingsState) {
                is State.Error -> when (settingsState.status) {
                    is Status.Error -> BrandingEvent.BrandingErrorEvent(settingsState.status.errorMessage)
                    Status.DialogNotReady -> BrandingEvent.BrandingErrorEvent(R.string.error_failed_to_connect_fetch)
                    else -> BrandingEvent.BrandingErrorEvent(null)
                }

                State.BrandRetrieved, State.SettingsUpdated -> BrandingEvent.BrandingInitializedEvent(contentHidden = true)
                else -> BrandingEvent.OnLoadingContents
            }
        }, dispatchers.io)
        observer.collect(EventObserver {
            events.emit(it)
        })
    }

    fun routeToVerification(destination: NavDestination) {
        // A claimed socket wraps the destination in RedirectDestination; otherwise navigation goes
        // straight to the destination.
        val status = if (component.socketComponent.isClaimed()) VerificationStatus.CLAIMED else null
        when (status) {
            VerificationStatus.CLAIMED -> {
                navigationRouter.navigateTo(RedirectDestination(destination))
            }

            VerificationStatus.VERIFIED -> {
                Logger.d("VERIFIED identification is not supported yet")
                navigationRouter.navigateTo(destination)
            }

            else -> {
                navigationRouter.navigateTo(destination)
            }
        }
    }

    override fun onCleared() {
        // Cancels the component's own scope, which is separate from viewModelScope; the ViewModel
        // clears viewModelScope by itself.
        component.scope.cancel()
    }
}
