/*
 * Forwards a deep link URI and its input event to fetchTask.fetch.
 */
package com.belretec.messenger.support

import android.net.Uri
import android.view.InputEvent

suspend fun TaskSource.handleDeepLink(it: Uri, event: InputEvent?) {
    this@handleDeepLink.fetchTask.fetch(it, event)
}
