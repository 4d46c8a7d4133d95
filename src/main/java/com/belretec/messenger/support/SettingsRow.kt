package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R

/** Written (the settings screen's list item, missing from the tree): a row's title and what it opens. */
class SettingsRow(val title: String, val type: SettingsItem)

/**
 * Written: the settings screen's lists until MultiTypeListAdapter (the tree's adapter of
 * seven lists, this one among them; about 200 missing names) compiles: the rows of one of
 * MainSettingsFragment's lists; [setItems] replaces them, and a tap hands the row to [openSettingsItem].
 */
class SettingsRowAdapter(private val fragment: MainSettingsFragment) : RecyclerView.Adapter<SettingsRowAdapter.RowHolder>() {

    class RowHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    private var items: List<SettingsRow> = emptyList()

    fun setItems(rows: List<SettingsRow>) {
        items = ArrayList(rows)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_settings_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = items[position]
        holder.title.text = row.title
        holder.title.setOnClickListener { fragment.openSettingsItem(row.type) }
    }
}
