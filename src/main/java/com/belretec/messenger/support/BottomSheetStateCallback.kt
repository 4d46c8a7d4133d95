package com.belretec.messenger.support

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Written from its caller (no counterpart case): the match profile's block picker takes the shadow
// away when it is hidden.
class BottomSheetStateCallback(val action: Int, val binding: CommentBinding) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) binding.shadowView.visibility = View.GONE
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
