package com.belretec.messenger.support

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Case 7 of ViewModelFactoryLambda: the match profile's toolbar right icon opens the report dialog
// over the expanded card (the profile shown handed to the activity's BabyBuddyProfileViewModel, which
// the dialog reads), else the block picker (over the shadow) when the profile was opened from the
// matches list or has a match.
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
        }
    }
}
