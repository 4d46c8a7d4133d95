/*
 * Handles taps on the action buttons shown for a chat message, chosen by kind: 0 copies the
 * message text, 1 opens the report sheet, and any other value shows an alert with two buttons.
 */
package com.belretec.messenger.support

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Message

class MessageActionListener(
    val activity: BestChatActivity,
    val message: Message,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = message.message
                Toast.makeText(activity, activity.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                // The action sheet is hidden after the copy and the toast.
                activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            1 -> {
                activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                activity.bottomReportSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Stores the message on the report view model so the report sheet acts on this
                // message.
                activity.viewModelForReport().reportedMessage = message
            }
            else -> {
                // Failed message: offer retry or cancel
                val builder = MaterialAlert(activity)
                // Both buttons get a MessageRetryListener for the same message, kind 0 for retry
                // and 1 for cancel; unlike the other branches, this one leaves the action sheet as
                // it is.
                val params = builder.params as MaterialAlertParams
                params.title = "Achtung!"
                params.message = activity.resources.getString(R.string.norrifen_app_family_chat_sending_failed_remove_message)
                val retryText = activity.resources.getString(R.string.norrifen_app_family_chat_sending_failed_retry)
                val retryListener = MessageRetryListener(activity, message, 0)
                params.positiveButtonText = retryText
                params.positiveButtonListener = retryListener
                val cancelText = activity.resources.getString(R.string.norrifen_app_family_chat_sending_failed_cancel)
                val cancelListener = MessageRetryListener(activity, message, 1)
                params.negativeButtonText = cancelText
                params.negativeButtonListener = cancelListener
                // The dialog is built only after every parameter is set, so both buttons exist
                // when it shows.
                builder.create().show()
            }
        }
    }
}
