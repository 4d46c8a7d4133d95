package com.belretec.messenger.support

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Written from its callers (the reset dialog and the game screen's observer): shows a message in a
 * Material snackbar on the given view. The callers pass the default-arguments mask (64) last; the
 * title is shown before the message when it is not empty.
 */
object SnackbarHelper {
    @JvmStatic
    fun showMessage(activity: Activity, view: View, title: String, message: String, type: MessageType, action: Any?, mask: Int) {
        val text = if (title.isEmpty()) message else "$title\n$message"
        Snackbar.make(view, text, if (type == MessageType.ERROR) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }
}
