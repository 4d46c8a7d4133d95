package com.belretec.messenger.support

import android.widget.Button
import android.widget.RelativeLayout

// The match profile's block picker (lyt_profile_block_picker), CommentBinding's ProfileSheetBinding:
// the sheet root (also the view its BottomSheetBehavior is on) and its two buttons.
class ProfileBlockPickerBinding(
    val root: RelativeLayout,
    val deleteMatch: Button,
    val matchBlock: Button,
    val bottomSheet: RelativeLayout
)
