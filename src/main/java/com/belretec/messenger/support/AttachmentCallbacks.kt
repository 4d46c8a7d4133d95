/*
 * Reads the status bar height from window insets to size a spacer view, and turns a picked content
 * Uri into an UICHAT_AttachmentData by querying the content resolver. The attachment is then
 * either handed to the chat view model or rejected with an error snackbar. Both paths reach views
 * through the held fragment's binding.
 */
package com.belretec.messenger.support

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.norrifen.app.android.lillydoonamesfinderapp.R

class AttachmentCallbacks(val fragment: ChatFragment) : ResultCallback,
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Only the top status bar inset is used, and the insets are returned unconsumed so other
        // listeners and children still receive them.
        val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val statusBarSpace = fragment.binding.statusBarSpace
        val layoutParams = statusBarSpace.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = statusBarHeight
        statusBarSpace.layoutParams = layoutParams
        return insets
    }

    override fun onResult(result: Any?) {
        // A null result leaves the screen unchanged: no attachment is set and no snackbar is
        // shown.
        val uri = result as Uri?
        val fragment = this.fragment
        if (uri != null) {
            fragment.binding.apply {
                val requireContext = fragment.requireContext()
                // Any exception while querying or reading the row, including a null name or type
                // landing in a non-null String, makes file null, and so does a null cursor.
                val file = runCatching {
                    requireContext.contentResolver.query(uri, null, null, null, null)?.use { cursorQuery ->
                        cursorQuery.moveToFirst()
                        val string: String = cursorQuery.getString(cursorQuery.getColumnIndex("_display_name"))
                        val j = cursorQuery.getLong(cursorQuery.getColumnIndex("_size"))
                        val string2: String = cursorQuery.getString(cursorQuery.getColumnIndex("mime_type"))
                        UICHAT_AttachmentData(uri, string, j, string2)
                    }
                }.getOrNull()
                if (file != null) {
                    // The limit is inclusive: a 10,000,000-byte file is accepted, while a
                    // 10,000,001-byte one gets the smaller-file error.
                    if (file.size <= 10000000L) {
                        // The attachment's MIME type is mapped to the content type the chat expects
                        val contentType = (EnumAttachmentType.entries.firstOrNull { it.type == file.contentType }
                            ?: EnumAttachmentType.UNKNOWN).contentType
                        // A MIME type that matches no entry falls back to UNKNOWN's content type.
                        fragment.chatViewModel.attachment.c(file.copy(contentType = contentType))
                    } else {
                        SnackbarUtils.showErrorSnackbar(
                            fragment,
                            R.string.dixa_select_a_smaller_file_error_message,
                            fragment.binding.frameLayoutChatRoot
                        )
                    }
                } else {
                    SnackbarUtils.showErrorSnackbar(
                        fragment,
                        R.string.dixa_error_select_an_attachment,
                        fragment.binding.frameLayoutChatRoot
                    )
                }
            }
        }
    }
}
