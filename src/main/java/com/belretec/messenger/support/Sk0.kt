package com.belretec.messenger.support

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

// Written: the binding of list_item_tracking_summary that ConfigTrackingSummaryView
// builds, missing from the tree; its fields in the order of that constructor call: a the view
// itself, b the delivery text, c/d/e the step indicators, f/g/h the steps' icons, i the progress.
class Sk0(
    @JvmField val a: ConstraintLayout,
    @JvmField val b: TextView,
    @JvmField val c: View,
    @JvmField val d: View,
    @JvmField val e: View,
    @JvmField val f: ImageView,
    @JvmField val g: ImageView,
    @JvmField val h: ImageView,
    @JvmField val i: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = a
}
