package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written: the consent settings list. Each row shows its title, description and switch;
// turning a switch sets the row's `isChecked` and runs onChanged (the screen then syncs its master switch).
// The essential row (EssentialConsentItem) is always on and can't be turned off.
class ConsentSettingsAdapter(private val onChanged: () -> Unit) : ListAdapter<ConsentItem, ConsentSettingsAdapter.Holder>(Same) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvConsentTitle)
        val description: TextView = view.findViewById(R.id.tvConsentDescription)
        val switch: SwitchCompat = view.findViewById(R.id.switchConsentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_consent_manager, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.setText(item.title)
        holder.description.setText(item.description)
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = item.isChecked
        holder.switch.isEnabled = item !is EssentialConsentItem
        holder.switch.setOnCheckedChangeListener { _, isChecked ->
            item.isChecked = isChecked
            onChanged()
        }
    }

    private object Same : DiffUtil.ItemCallback<ConsentItem>() {
        override fun areItemsTheSame(oldItem: ConsentItem, newItem: ConsentItem) = oldItem === newItem
        override fun areContentsTheSame(oldItem: ConsentItem, newItem: ConsentItem) = oldItem.isChecked == newItem.isChecked
    }
}
