/*
 * Handles clicks on the photo-steps screen, and the constructor's click code picks the action.
 * Code 0 copies the album join key to the clipboard and shows a toast. Code 1 opens a disconnect
 * confirmation dialog. Any other code disconnects the partner. The dialog's button gets a new
 * listener with code 2, so confirming goes through the DialogInterface overload into the
 * disconnect branch.
 */
package com.belretec.messenger.support

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.launch
import com.belretec.messenger.support.SearchPartnerPhotoStepsFragment as MessageFragment

class PhotoStepsClickListener(private val messageFragment: MessageFragment, private val click: Int) :
    View.OnClickListener, DialogInterface.OnClickListener {

    // The confirmation dialog's button (click 2).
    override fun onClick(dialog: DialogInterface?, which: Int) = onClick(null as View?)

    override fun onClick(v: View?) {
        when(click){
            0->{
                val clipboard = messageFragment.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // With no album the join key is null, yet the clipboard write and the toast still
                // run.
                clipboard.text = messageFragment.album?.join_key
                Toast.makeText(
                    messageFragment.requireContext(),
                    messageFragment.resources.getString(R.string.copied_to_clipboard),
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            }
            1->{
                val context = messageFragment.requireContext()
                // Code 1 changes no state itself; the listener built with code 2 runs the
                // disconnect only once the user confirms.
                DialogHelper.showDialog(
                    context,
                    context.resources.getString(R.string.norrifen_app_photosteps_disconnect_alert_title),
                    context.resources.getString(R.string.norrifen_app_photosteps_disconnect_alert_message),
                    context.resources.getString(R.string.disconnect),
                    context.resources.getString(R.string.close),
                    ActionCallback(0),
                    PhotoStepsClickListener(messageFragment,2),
                    0
                )
            }
            else->{
                with(messageFragment){
                    // The album id is read at click time, before the launch, and may be null.
                    val albumId = album?.id
                    // viewModelScope keeps the disconnect running after the dialog or fragment
                    // view goes away; only clearing the view model cancels it.
                    searchViewModel.viewModelScope.launch {
                        searchViewModel.disconnectPartner(albumId)
                    }
                }
            }
        }
    }
}
