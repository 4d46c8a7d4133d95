/*
 * Resolves LocaleSettings from Koin and passes this list to its repository's uploadList.
 */
package com.belretec.messenger.support

suspend fun List<Any?>.uploadList() {
    val localeSettings: LocaleSettings = koinApp.koin.get()
    localeSettings.repository.uploadList(this)
}
