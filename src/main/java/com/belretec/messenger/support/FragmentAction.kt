package com.belretec.messenger.support

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Case 7 of ViewModelFactoryLambda: the match profile's toolbar right icon opens the report dialog
// over the expanded card (the profile shown handed to the activity's BabyBuddyProfileViewModel, which
// the dialog reads), else the block picker (over the shadow) when the profile was opened from the
// matches list or has a match, else the super like offer.
class FragmentAction(val binding: CommentBinding, val action: Int, val fragment: MatchProfileFragment) : () -> Unit {
    override fun invoke() {
        if (binding.expandedTypeHolder.visibility == View.VISIBLE) {
            ViewModelProvider(fragment.requireActivity())[BabyBuddyProfileViewModel::class.java].profile =
                fragment.getProfileViewModel().userInfoLiveData.value?.peekContent()
            ReportBBProfileFragment().show(fragment.parentFragmentManager, "ReportBBProfileDialogFragment")
            return
        }
        val fromMatches = fragment.arguments?.getBoolean("isFromMatchesScreen", false) ?: false
        val matchId = fragment.getProfileViewModel().userInfoLiveData.value?.peekContent()?.match_id
        if (fromMatches || matchId != null) {
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            binding.shadowView.visibility = View.VISIBLE
        } else {
            // No match yet: the super like is offered; its yes sends it (ProfileSheetClickListener 2).
            val name = fragment.getProfileViewModel().userInfoLiveData.value?.peekContent()?.name
            DialogHelper.showDialog(
                fragment.requireContext(),
                fragment.getString(R.string.norrifen_app_family_superlike_popup_title, name),
                fragment.getString(R.string.norrifen_app_family_superlike_popup_message, name),
                fragment.getString(R.string.norrifen_app_family_superlike_popup_confirm),
                fragment.getString(R.string.dismiss),
                ActionCallback(0),
                ProfileSheetClickListener(fragment, 2),
                R.drawable.ic_super_like_dialog
            )
        }
    }
}
