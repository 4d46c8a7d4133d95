/*
 * Turns a horizontal RecyclerView into a picker. While the list scrolls, each child is shrunk and
 * faded by its distance from the list's middle, and its text turns white only when it is nearly
 * centered. When scrolling stops, the child closest to the center is found and its layout position
 * is passed to the host held by selectionListener. onAttachedToWindow must run before any scroll
 * state change, because it stores the RecyclerView that onScrollStateChanged measures.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.horizontalselector

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.belretec.messenger.support.ItemSnapHelper
import com.belretec.messenger.support.SelectionTarget as MultiRoleHandler
import com.belretec.messenger.support.SelectorHost
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 *  The scale and the view alpha of the items depends on their relative distance from the center of
 *  the RecyclerView. So when the view alpha changes, on the center item the text should be white,
 *  when not then the text should be black to display the simple text.
 */
class LayoutManager(context: Context?) : LinearLayoutManager(context) {

    /**
     * Assigned in onAttachedToWindow and read in onScrollStateChanged to look through the settled
     * children.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Holds the host whose target gets the settled position; while this is null, settled scrolls
     * report nothing.
     */
    var selectionListener : MultiRoleHandler? = null


    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // A vertical layout takes no horizontal scroll and applies no effects.
        if (orientation == VERTICAL) return 0
        // The parent moves the children first, so the distances below use their new positions. Its
        // consumed distance is returned unchanged.
        val m = super.scrollHorizontallyBy(dx, recycler, state)
        // The ratio d / width needs a laid-out, nonzero width, so the effects wait until then.
        if (width != 0) {
            val mid = width / 2.0f
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)!!
                val childMid: Float = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
                val d: Float = Math.abs(mid - childMid)
                // Worked example: at width 1000, a child centered 250 px off the middle has d /
                // width 0.25 and square root 0.5. That gives scale 1 - 0.08 = 0.92 and alpha 1 -
                // 0.48 = 0.52, while a centered child keeps 1 and 1.
                val scale = 1f - Math.sqrt((d / width).toDouble()).toFloat() * 0.16f
                val alpha = 1f - Math.sqrt((d / width).toDouble()).toFloat() * 0.96f
                child.scaleX = scale
                child.scaleY = scale
                child.alpha = alpha
                // Scale exceeds 0.96 only when sqrt(d / width) is below 0.25, which means d is
                // under width / 16. At width 1000, that is within 62.5 px of the middle.
                if (scale > 0.96) {
                    child.findViewById<TextView>(R.id.text).setTextColor(ContextCompat.getColor(child.context, R.color.white))
                } else {
                    child.findViewById<TextView>(R.id.text).setTextColor(ContextCompat.getColor(child.context, R.color.black))
                }
            }
        }
        return m
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        recyclerView = view!!
        if (view.onFlingListener == null) {
            // A snap helper is attached only when the RecyclerView has no fling listener yet.
            var snapHelper = ItemSnapHelper(0)
            snapHelper.attachToRecyclerView(recyclerView)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    /**
     * Acts only once scrolling is idle. If no child is closer than the view's width, or there are
     * no children, the reported position stays NO_POSITION.
     */
    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            var min_view_distance = recyclerView.width
            var result = RecyclerView.NO_POSITION
            val cell_width = (recyclerView.right - recyclerView.left) / 2
            val view_center_x = cell_width + recyclerView.left
            val count = recyclerView.childCount
            for (i in 0 until count) {
                val child = recyclerView.getChildAt(i)
                val child_center_x = (getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2)
                val child_view_distance = Math.abs(child_center_x - view_center_x)
                // The strict comparison means that on a tie, the earlier child in child order
                // wins.
                if (child_view_distance < min_view_distance) {
                    min_view_distance = child_view_distance
                    result = recyclerView.getChildLayoutPosition(child)
                }
            }

            // The wrapped target is cast to SelectorHost, so the host passed in must implement it.
            if (selectionListener != null) {
                (selectionListener!!.target as SelectorHost).onItemSelected(result)
            }
        }
    }
}
