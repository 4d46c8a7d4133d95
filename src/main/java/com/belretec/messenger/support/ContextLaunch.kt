package com.belretec.messenger.support

import android.content.Context
import android.content.Intent

// Written (missing from the tree): the screens' `context.launchActivity(intent)`, starting the
// intent's activity from the context.
fun Context.launchActivity(intent: Intent) {
    startActivity(intent)
}
