/*
 * Suspending extension that sends the given key to component wrapped in a TokenRequest.
 */
package com.belretec.messenger.support

suspend fun SettingsViewModel.sendEvent(key: String) {
  component.sendRequest(TokenRequest(key))
}
