/*
 * Shows a list of interval rows and hides the view when given null. showIntervals creates the row
 * adapter once, tagged with this view, and submits each new list to it.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.belretec.messenger.support.ConfigIntervalItemsViews
import com.belretec.messenger.support.IntervalRowsAdapter as IntervalAdapter
import com.belretec.messenger.support.IntervalClick as LambdaDispatch

class ConfigIntervalItemsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    var totalDiaperCount: Int = 0
    var onItemClicked: ((Any?) -> Unit)? = null
    val binding: ConfigIntervalItemsViews =
        ConfigIntervalItemsViews.inflate(LayoutInflater.from(context), this)

    init {
        with(binding){
            // With no item animator, list updates appear at once without change animations.
            rvIntervals.itemAnimator = null
        }
    }

    fun showIntervals(list: List<Any?>?){
        with(binding){
            root.isVisible = list != null
            with(rvIntervals) {
                // The adapter is made on the first call only, and later calls just submit. The
                // cast below assumes no other adapter was set on the list.
                if(adapter == null){
                    adapter = IntervalAdapter(LambdaDispatch(22, this@ConfigIntervalItemsView))
                }
                (adapter as IntervalAdapter).submitList(list)
            }
        }
    }
}
