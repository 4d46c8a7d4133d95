/*
 * Shows innovation club sections as list rows, each with an icon, a title and a description, and
 * passes a tapped row's section to the listener. onCreateViewHolder inflates the row and finds its
 * three child views once per holder. onBindViewHolder then fills them from the section's resource
 * ids and sets the click handler. The diff callback compares sections with ==.
 */
package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * Written for InnovationClubListFragment (`MultiTypeAdapter(ItemClickCallback(7, this))`): MultiTypeAdapter's
 * case 11 (the innovation club's rows, list_item_innovation_club_options) until MultiTypeAdapter, a switch of
 * many unrelated lists, compiles. A tapped row goes to the listener.
 */
class InnovationClubOptionAdapter(val listener: (InnovationClubSection) -> Unit) :
    ListAdapter<InnovationClubSection, InnovationClubOptionAdapter.OptionViewHolder>(SAME_SECTION) {

    class OptionViewHolder(view: View, val iconView: ImageView, val descriptionView: TextView, val titleView: TextView) :
        RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_innovation_club_options, parent, false)
        /**
         * Each !! throws a NullPointerException if the row layout lacks that id. The arguments
         * must follow the holder's constructor order: icon, description, then title.
         */
        return OptionViewHolder(
            view,
            ViewBindings.findChildViewById(view, R.id.iv_type)!!,
            ViewBindings.findChildViewById(view, R.id.tv_description)!!,
            ViewBindings.findChildViewById(view, R.id.tv_title)!!,
        )
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = getItem(position)
        val context = holder.itemView.context
        // titleRes and descriptionRes must name existing string resources, because getString
        // throws for an unknown id.
        holder.titleView.text = context.getString(option.titleRes)
        holder.descriptionView.text = context.getString(option.descriptionRes)
        holder.iconView.setImageResource(option.iconRes)
        // The handler is set again on every bind, so a recycled holder reports the section now
        // bound to it rather than an earlier one.
        holder.itemView.setOnClickListener { listener(option) }
    }

    private companion object {
        // Each section is one object, so identity is sameness (ItemDiffCallback(17)).
        val SAME_SECTION = object : DiffUtil.ItemCallback<InnovationClubSection>() {
            override fun areItemsTheSame(oldItem: InnovationClubSection, newItem: InnovationClubSection) = oldItem == newItem
            override fun areContentsTheSame(oldItem: InnovationClubSection, newItem: InnovationClubSection) = oldItem == newItem
        }
    }
}
