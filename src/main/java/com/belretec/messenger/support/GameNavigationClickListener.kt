package com.belretec.messenger.support

import android.view.View
import com.belretec.messenger.support.ResetNameFinderDialog as InfoDialogFragment

/**
 * Types 0 and 1 open a screen, then dismiss. For types 2 and 3, guests go to login and the dialog
 * stays open. Other users see the dialog dismissed, then the screen opened. Any other type shows
 * the reset dialog (the restart row, type 4).
 */
class GameNavigationClickListener(val dialog: GameNavigationDialogFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (dialog.activity as BaseNavigationActivity).openNameFilter()
                dialog.dismiss()
            }
            1 -> {
                (dialog.activity as BaseNavigationActivity).openGameBase(0)
                dialog.dismiss()
            }
            2 -> if (isGuest()) {
                BaseNavigationActivity.`startLoginActivity$default`(dialog.requireContext() as BaseNavigationActivity, 2, null, 6)
            } else {
                dialog.dismiss()
                (dialog.activity as BaseNavigationActivity).openGameBase(1)
            }
            3 -> if (isGuest()) {
                BaseNavigationActivity.`startLoginActivity$default`(dialog.requireContext() as BaseNavigationActivity, 2, null, 6)
            } else {
                dialog.dismiss()
                (dialog.activity as BaseNavigationActivity).openGameBase(2)
            }
            else -> {
                dialog.dismiss()
                InfoDialogFragment().show(dialog.parentFragmentManager, InfoDialogFragment::class.simpleName)
            }
        }
    }

}
