package com.belretec.messenger.support

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

/*
 * Written for BBFilterFragment (the baby buddies' filter, BBAdditionalActivity's "filters"): the pieces
 * it calls that are in no file, or whose name is another class here (LayoutBinding, a shared binding of
 * other layouts: the fragment imports this one by that name).
 */

/** The filter's views (layout fragment_bb_filter). */
class BBFilterBinding(val root: View) {
    val toolbar: LilToolbar = root.findViewById(R.id.toolbar)
    val pregnancySelector: LilButtonSelector = root.findViewById(R.id.pregnancySelector)
    val seekBarAge: RangeSlider = root.findViewById(R.id.seekBarAge)
    val seekBarAgeChild: RangeSlider = root.findViewById(R.id.seekBarAgeChild)
    val seekBarRadius: Slider = root.findViewById(R.id.seekBarRadius)
    val switchAllCategories: SwitchCompat = root.findViewById(R.id.switchAllCategories)
    val tvAgeMin: TextView = root.findViewById(R.id.tvAgeMin)
    val tvAgeMax: TextView = root.findViewById(R.id.tvAgeMax)
    val tvAgeChildMin: TextView = root.findViewById(R.id.tvAgeChildMin)
    val tvAgeChildMax: TextView = root.findViewById(R.id.tvAgeChildMax)
    val tvRadiusMin: TextView = root.findViewById(R.id.tvRadiusMin)
    val interestsList: RecyclerView = root.findViewById(R.id.interestsList)
    val progress: ProgressBar = root.findViewById(R.id.progress)
    val tvProfilesToDiscover: TextView = root.findViewById(R.id.tvProfilesToDiscover)
    val ivReset: ImageView = root.findViewById(R.id.ivReset)
    val btnApplyFilter: View = root.findViewById(R.id.btnApplyFilter)

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
            BBFilterBinding(inflater.inflate(R.layout.fragment_bb_filter, container, attach))
    }
}

/** Leaves the filter: the game that opened it (for a result) hears that it changed. */
fun BBFilterFragment.navigateBack() {
    val activity = activity ?: return
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
}

/**
 * The filter's categories (the interests): one check row each, checked while selected; a tap hands
 * the category to onToggle. allCaps is kept as the fragment passes it (the rows' text as given).
 */
class SelectionAdapter(val onToggle: (TargetResponse) -> Unit, val allCaps: Boolean) :
    ListAdapter<TargetResponse, SelectionAdapter.Row>(DIFF) {

    class Row(val check: CheckBox) : RecyclerView.ViewHolder(check)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.bb_filter_interest_item, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: Row, position: Int) {
        val interest = getItem(position)
        holder.check.isAllCaps = allCaps
        holder.check.text = interest.title
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = interest.selected
        holder.check.setOnCheckedChangeListener { _, checked ->
            interest.selected = checked
            onToggle(interest)
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<TargetResponse>() {
            override fun areItemsTheSame(a: TargetResponse, b: TargetResponse) = a.id == b.id
            override fun areContentsTheSame(a: TargetResponse, b: TargetResponse) = a == b
        }
    }
}
