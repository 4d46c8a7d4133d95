package com.belretec.messenger.support

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written for lilWidget/horizontalselector, whose classes name switch classes of many unrelated
// cases (StatusAdapter, MultiRoleHandler, MapUtils: out of the build): each carries only the case used.

/** StatusAdapter's case 1: the selector's texts; the first is white (it starts in the centre), the rest black. */
class HorizontalSelectorAdapter(diffCallback: DiffUtil.ItemCallback<Any>, val kind: Int) :
    ListAdapter<Any, HorizontalSelectorViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HorizontalSelectorViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.horizontal_selector_item, parent, false)
    )

    override fun onBindViewHolder(holder: HorizontalSelectorViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.textView.text = getItem(position) as String
        val textColor = if (position == 0) R.color.white else R.color.black
        holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.context, textColor))
    }

    companion object {
        /** Items are equal when their texts are. */
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}

class HorizontalSelectorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById(R.id.text)
}

/** MultiRoleHandler's case 16: holds the selector's listener for the LayoutManager (its target). */
class SelectionTarget(val kind: Int, val target: Any?)

/** MapUtils's screen width and dp conversion (the copies the custom views already use). */
object HorizontalSelectorMetrics {
    /** The width of the display of the context's activity (1 without an activity), as MapUtils.getScreenWidth. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val metrics = DisplayMetrics()
        (ContextUnwrapper.unwrap(context) as? Activity)?.windowManager?.defaultDisplay?.getMetrics(metrics)
        return if (metrics.widthPixels == 0) 1 else metrics.widthPixels
    }

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float = DpConverter.dpToPx(dp, context)
}
