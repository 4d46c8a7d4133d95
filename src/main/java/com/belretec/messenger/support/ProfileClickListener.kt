package com.belretec.messenger.support

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Cases 0 and 1 of ProfileSheetClickListener: 0 (the toolbar's left icon) goes back, 1 (the shadow)
// hides the block picker.
class ProfileClickListener(val fragment: MatchProfileFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 0) {
            fragment.requireActivity().onBackPressed()
        } else {
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
