package com.belretec.messenger.support

// The languages the app's API answers in (written for the header interceptors, which send any
// other language as "de" or empty): those of the stores in CountryCode.
object SupportedLanguages {
    @JvmField
    val codes: List<String> = listOf("de", "fr", "it", "nl", "es")

    /** The first letters the names filter offers (AppUtils.getAllLetters): the alphabet's. */
    @JvmField
    val letters: List<String> = ('A'..'Z').map { it.toString() }
}
