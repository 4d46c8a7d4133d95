package com.belretec.messenger.support

import android.app.AlertDialog
import android.view.View
import com.belretec.messenger.support.EventTracker as AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Cases 0 and 1 of DesignClickListener: the block picker's block (0) and delete (1) buttons hide the
// sheet and, once the user confirms, block or unblock the family (0) or delete the match (1).
class BlockPickerClickListener(
    val binding: CommentBinding,
    val fragment: MatchProfileFragment,
    val userId: Int,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.shadowView.visibility = View.GONE
        fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        val viewModel = fragment.getProfileViewModel()
        val name = fragment.profileName
        AnalyticsTracker.trackEvent(
            if (action == 0) "bb_block_match_tapped" else "bb_delete_match_tapped",
            null,
            AnalyticsTracker.getUserParams()
        )
        val message = when {
            action != 0 -> fragment.getString(R.string.norrifen_app_family_profile_unmatch_question, name, name)
            viewModel.isBlocked -> fragment.getString(R.string.norrifen_app_family_profile_unblock_question, name, name)
            else -> fragment.getString(R.string.norrifen_app_family_profile_block_question, name, name, name)
        }
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(message)
            .setNegativeButton(android.R.string.no, null)
            .setPositiveButton(android.R.string.yes) { _, _ ->
                if (action == 0) {
                    viewModel.blockProfile()
                } else {
                    // A deleted match closes the screen through the shared view model's network event.
                    viewModel.deleteMatch { fragment.getSharedViewModel().network.value = Event(true) }
                }
            }
            .show()
    }
}
