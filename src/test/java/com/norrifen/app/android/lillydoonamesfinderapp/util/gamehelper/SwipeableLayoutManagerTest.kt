/*
 * Lays out five names with the card-stack layout manager in a RecyclerView of exactly 400 × 600,
 * with no window. It checks which names get child views, in what order, and how they are scaled.
 * layOut attaches the manager and a TextView adapter, then measures and lays out by hand, so
 * children exist as soon as it returns.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.util.gamehelper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card stack: only the first maxVisibleCount names, the first on top, the lower ones smaller. */
@RunWith(RobolectricTestRunner::class)
class SwipeableLayoutManagerTest {

    private val names = listOf("Ada", "Bo", "Kim", "Lea", "Max")

    private fun layOut(manager: SwipeableLayoutManager): RecyclerView {
        val list = RecyclerView(ApplicationProvider.getApplicationContext<Context>())
        list.layoutManager = manager
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = names.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = names[position]
            }
        }
        // Exact measure specs are required because the list has no parent to size it.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 600)
        return list
    }

    @Test
    fun stacksTheFirstNamesWithTheFirstOnTop() {
        // As the names game sets it up.
        val list = layOut(SwipeableLayoutManager().apply { swipeAngle = 90; maxVisibleCount = 3; scaleFactor = 0.2f })

        // maxVisibleCount 3 leaves only three of the five names as children.
        assertEquals(3, list.childCount)
        val shown = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        // Child order is the reverse of the names, so the first name is the last child and is
        // drawn on top.
        assertEquals(listOf("Kim", "Bo", "Ada"), shown)
        val scales = (0 until list.childCount).map { list.getChildAt(it).scaleX }
        // scaleX is 1 − scaleFactor × depth: 1 on top, 0.8 one below, 0.6 two below; rounding to
        // tenths hides float error.
        assertEquals(listOf(0.6f, 0.8f, 1f), scales.map { Math.round(it * 10) / 10f })
        assertEquals(1f, list.getChildAt(0).scaleY)
        assertEquals(0.8f, list.getChildAt(1).scaleY, 0.001f)
    }

    @Test
    fun aShortListShowsAllItsNames() {
        // A limit above the item count: all five names are children, with the first still last and
        // on top.
        val list = layOut(SwipeableLayoutManager().apply { maxVisibleCount = 10 })
        assertEquals(names.size, list.childCount)
        assertEquals("Ada", (list.getChildAt(names.size - 1) as TextView).text.toString())
    }
}
