package com.belretec.messenger.support

import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

// Written for SubscriptionDetailsDialog, which nothing opens.

/**
 * The announcement dialog's views (fragment_dialog_sub_details_communication): the button, its
 * message, icon, the body's frame and the title.
 */
class FragmentDialogSubDetailsCommunicationBinding(
    val root: FrameLayout,
    val firstView: Button,
    val fourthView: TextView,
    val secondView: ShapeableImageView,
    val thirdView: FrameLayout,
    val fifthView: TextView,
    val layoutType: Int
)
