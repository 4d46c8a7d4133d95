package com.belretec.messenger.support

import android.os.Handler

// Written: the target of AppBroadcastReceiver's kind 2, which hands airplane-mode
// (message 10, arg1 1/0) and connectivity changes (message 9, the active NetworkInfo) to its
// handler.
interface NetworkDispatcher {
    val handler: Handler
}
