package com.belretec.messenger.support

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.io.OutputStreamWriter

// Written: what TrackingLoggerFragment (the analytics events log kept in
// MyLogFile.txt; nothing opens it) lacks.

/** The log's right toolbar button: empties the list shown and the log file. */
fun TrackingLoggerFragment.openZPass(events: MutableList<String>) {
    events.clear()
    (binding.events.adapter as TrackingEventAdapter).submitList(emptyList())
    OutputStreamWriter(requireContext().openFileOutput("MyLogFile.txt", Context.MODE_PRIVATE)).use { it.write("") }
}

/** One row a logged event, its text as written. */
class TrackingEventAdapter(diffCallback: TrackingEventDiffCallback) :
    ListAdapter<String, TrackingEventAdapter.EventHolder>(diffCallback) {
    class EventHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EventHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        holder.text.text = getItem(position)
    }
}

class TrackingEventDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}

/** The list's divider: RecyclerView's vertical one. */
class TrackingLogDivider(context: Context?) :
    androidx.recyclerview.widget.DividerItemDecoration(context!!, RecyclerView.VERTICAL)
