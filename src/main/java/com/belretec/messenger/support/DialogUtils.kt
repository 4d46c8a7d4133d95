package com.belretec.messenger.support

import android.content.Context
import androidx.appcompat.app.AlertDialog

// Written: the message dialog DeleteAccountFragment shows, not in the tree.
object DialogUtils {
    /** An alert with [title], [message] and an OK button. */
    fun showMessageDialog(context: Context, title: String?, message: String?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
