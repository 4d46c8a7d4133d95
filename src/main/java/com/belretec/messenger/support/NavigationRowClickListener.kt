/*
 * Handles taps on the rows of a navigation sheet, and action picks the row. Actions 0 to 4 take
 * the sheet's activity as a BaseNavigationActivity, open a profile preview or a
 * BBAdditionalActivity screen chosen by the screenType extra, and dismiss the sheet. Action 5
 * opens a confirm dialog whose listener is a new instance with action 6. Any action outside 0 to 5
 * posts a reset event on owner.familyGameVM. The dialog path calls onClick(View?) with a null
 * view, which no branch reads.
 */
package com.belretec.messenger.support

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import com.belretec.messenger.ofs.BabyBuddiesNavigationSheet as FamilyGameMenuDialog
import com.belretec.messenger.ofs.familyGameVM
import com.belretec.messenger.support.ActionCallback as ClickAction

class NavigationRowClickListener(
    val owner: FamilyGameMenuDialog,
    val action: Int
) : View.OnClickListener, DialogInterface.OnClickListener {

    /** The reset dialog's confirm button (DialogHelper.showDialog hands on dialog listeners). */
    override fun onClick(dialog: DialogInterface?, which: Int) = onClick(null as View?)

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                (owner.activity as BaseNavigationActivity).let {
                    it.startProfilePreview(false, false)
                    owner.dismiss()
                }
            }
            1 -> {
                (owner.activity as BaseNavigationActivity).let {
                    // Only this screen starts without a result; actions 2 to 4 use
                    // startActivityForResult, so their results come back to the activity's
                    // onActivityResult under the request codes given there.
                    it.startActivity(
                        Intent(it.applicationContext, BBAdditionalActivity::class.java).apply {
                            putExtra("screenType", "chat_list")
                        }
                    )

                    owner.dismiss()
                }
            }
            2 -> {
                (owner.activity as BaseNavigationActivity).let {
                    it.startActivityForResult(
                        Intent(it.applicationContext, BBAdditionalActivity::class.java).apply {
                            putExtra("screenType", "matches_screen")
                        }, 9009
                    )
                    owner.dismiss()
                }
            }
            3 -> {
                (owner.activity as BaseNavigationActivity).let {
                    it.startActivityForResult(
                        Intent(it.applicationContext, BBAdditionalActivity::class.java).apply {
                            putExtra("screenType", "filters")
                        }, 114
                    )
                    owner.dismiss()
                }
            }
            4 -> {
                (owner.activity as BaseNavigationActivity).let {
                    it.startActivityForResult(
                        Intent(it.applicationContext, BBAdditionalActivity::class.java).apply {
                            putExtra("screenType", "feedback_screen")
                        }, 12350
                    )
                    owner.dismiss()
                }
            }
            5 -> {
                DialogHelper.showDialog(
                    owner.requireContext(),
                    owner.getString(R.string.norrifen_app_baby_buddies_reset_dialog_title),
                    owner.getString(R.string.norrifen_app_baby_buddies_reset_dialog_description),
                    owner.getString(R.string.norrifen_app_baby_buddies_reset_dialog_button),
                    owner.getString(R.string.dismiss),
                    ClickAction(0),
                    NavigationRowClickListener(owner, 6),
                    0
                )
                // The sheet is dismissed right after the dialog is shown, so on confirm the reset
                // is posted through an owner that is already dismissed.
                owner.dismiss()
            }
            else -> {
                // Reached for action 6 from the dialog and for any other value outside 0 to 5.
                owner.familyGameVM.resetEvent.post(Event(Unit))
            }
        }
    }
}
