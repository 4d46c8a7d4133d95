package com.belretec.messenger.support

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

// Written: the binding of list_item_tracking_summary that ConfigTrackingSummaryView
// builds, missing from the tree; its fields in the order of that constructor call: the view
// itself, the delivery text, the step indicators, the steps' icons, the progress.
class ListItemTrackingSummaryBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val deliveryText: TextView,
    @JvmField val ivIndicator1: View,
    @JvmField val ivIndicator2: View,
    @JvmField val ivIndicator3: View,
    @JvmField val ivStatus1: ImageView,
    @JvmField val ivStatus2: ImageView,
    @JvmField val ivStatus3: ImageView,
    @JvmField val progressTracking: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
