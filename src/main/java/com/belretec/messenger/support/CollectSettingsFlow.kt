/*
 * Suspends while collecting settingsFlow into a SettingsFlowHandler for this owner.
 */
package com.belretec.messenger.support

suspend fun SettingsFlowOwner.collectSettingsFlow() {
    val flow = settingsFlow
    val handler = SettingsFlowHandler(5, this)
    flow.collect(handler)
}
