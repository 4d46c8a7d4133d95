package com.belretec.messenger.support

import android.util.Patterns
import java.util.regex.Pattern

// isValidEmail, moved out of AppUtils.kt: its one caller, LoginViewModel, calls it as an
// extension.
fun String.isValidEmail(): Boolean {
    val target = this
    // A pattern must match the whole string. The second pattern is tried when the platform
    // pattern rejects the address.
    return Patterns.EMAIL_ADDRESS.matcher(target)
        .matches() || Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+").matcher(
        target
    ).matches()
}
