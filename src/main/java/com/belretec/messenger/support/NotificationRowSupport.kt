package com.belretec.messenger.support

import java.util.Locale

// Written (issue 13): the notification rows call LocaleTags.resolveLanguageCode in extension form
// (`Locale.getDefault().resolveLanguageCode()`); this hands on to it.
fun Locale.resolveLanguageCode(): String = LocaleTags.resolveLanguageCode(this)
