/*
 * Whenever the radio group's selection changes, filters the fragment's event list by analytics
 * provider and submits the matching subset of trackingKeys to the list's EventDetailsAdapter.
 */
package com.belretec.messenger.support

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView

class TrackingFilterListener(
    private val fragment: TrackingLoggerFragment,
    private val trackingKeys: ArrayList<String>
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup : RadioGroup , checkedId : Int) {

        // The card view must be a RecyclerView holding an EventDetailsAdapter; any other type
        // fails the casts.
        val adapter = (fragment.binding.card as RecyclerView).adapter
        val adapter2 = (adapter as EventDetailsAdapter)

        // Keep only the keys of the provider whose radio button is checked
        val filteredEventKeys = trackingKeys.filter {
            // expandButton's id picks the first provider type in the expression; any other checked
            // id, including -1 when the group is cleared, picks the second.
            it.matchesType(if (checkedId == (fragment.binding.expandButton as RadioButton).id) AnalyticsProvider.ADJUST.type else AnalyticsProvider.FIREBASE.type, false) }
        adapter2.submitList(filteredEventKeys)
    }
}
