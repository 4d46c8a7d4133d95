/*
 * Hands the request to dispatch on the view model's component.
 */
package com.belretec.messenger.support

suspend fun dispatchAction(owner: SettingsViewModel, request: Action) {
    val component = owner.component
    component.dispatch(request)
}
