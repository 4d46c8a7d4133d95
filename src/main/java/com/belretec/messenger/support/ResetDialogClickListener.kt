package com.belretec.messenger.support

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Written from ResetNameFinderDialog's two buttons: kind 0 (cancel) closes the dialog, any other kind
 * (reset) runs the reset.
 */
class ResetDialogClickListener(private val dialog: ResetNameFinderDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            dialog.dismiss()
        } else {
            dialog.lifecycleScope.launch { dialog.resetNameFinderSuspendLambda() }
        }
    }
}
