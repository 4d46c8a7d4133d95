/*
 * Emits a message removal request carrying the given input.
 */
package com.belretec.messenger.support

suspend fun SettingsViewModel.sendRequestSuspend(input: String) {
    component.emit(MessageRemoveRequested(input))
}
