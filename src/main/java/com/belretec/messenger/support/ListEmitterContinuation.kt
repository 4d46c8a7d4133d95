package com.belretec.messenger.support

/**
 * Passes the items and this updater as receiver to WidgetUtilsOther.runAll.
 */
suspend fun DataStoreUpdater.runItems(items: List<*>) {
    WidgetUtilsOther.runAll(items, this)
}
