package com.belretec.messenger.support

/**
 * Passes the items and this updater as receiver to WidgetUtils.runAll.
 */
suspend fun DataStoreUpdater.runItems(items: List<*>) {
    WidgetUtils.runAll(items, this)
}
