/*
 * Bundles the tracking logger layout's root with its toolbar, event list and tracking-type radio
 * group, each looked up by ID in a single inflate call.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written (missing from the tree): TrackingLoggerFragment's binding of fragment_tracking_logger.
class FragmentTrackingLoggerBinding(
    val root: View,
    val toolbar: LilToolbar,
    val events: RecyclerView,
    val rgTrackingType: RadioGroup,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTrackingLoggerBinding {
            // attachToParent goes straight to the inflater. Unlike the Java bindings here, no step
            // checks the three lookups or names a missing ID.
            val view = inflater.inflate(R.layout.fragment_tracking_logger, parent, attachToParent)
            return FragmentTrackingLoggerBinding(
                view, view.findViewById(R.id.toolbar), view.findViewById(R.id.events), view.findViewById(R.id.rgTrackingType)
            )
        }
    }
}
