/*
 * Draws a row of page dots over a RecyclerView and highlights the dot for the first fully visible
 * item. Dot centres are computed on the first draw and reused, so later size changes do not move
 * them. Each draw paints all dots with the inactive colour, then paints the current one in black
 * over them.
 */
package com.belretec.messenger.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R

internal class PageIndicatorDecoration(private val dotCount: Int, dotColor: Int, context: Context, private val isBottom: Boolean) : RecyclerView.ItemDecoration()
 {
    private val dotRadius = 13f
    private val inactiveDotPaint = Paint().apply {
        this.style = Paint.Style.FILL
        color = ColorResolver.getColor(context, dotColor)
    }
    private val activeDotPaint = Paint().apply {
        this.style = Paint.Style.FILL
        color = ColorResolver.getColor(context, R.color.black)
    }
    private val dotCenters = ArrayList<Pair2<Float, Float>>()
    private var activeDotCurrPage = 0
    private var startPositionsFound = false

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!startPositionsFound) {
            startPositionsFound = true

            // Dots are 3 radii apart and centred. With width 1080, radius 13 and 3 dots, start x
            // is 540 - 39 = 501, giving centres at 501, 540 and 579.
            val intendedStartX = (parent.width / 2f - dotRadius * 3 * (dotCount - 1) / 2f)
            // When isBottom is true the dots sit 39 px below the top edge; otherwise they sit 39
            // px above the bottom edge.
            val startY = if (isBottom) 3 * dotRadius else parent.height - 3 * dotRadius
            (0 until dotCount * 3 step 3).forEach { i ->
                dotCenters.add(Pair2(intendedStartX + i * dotRadius, startY))
            }
        }
        val adapter = parent.adapter
        if (adapter != null) {
            for (i in 0 until dotCount) {
                canvas.drawCircle(dotCenters[i].first, dotCenters[i].second, dotRadius, inactiveDotPaint)
            }
            // The cast requires a LinearLayoutManager on the list.
            val layoutManager = parent.layoutManager as LinearLayoutManager
            val anchorPos = layoutManager.findFirstCompletelyVisibleItemPosition()
            // While no item is fully visible the call returns -1, for example mid-swipe, and the
            // previous page stays highlighted.
            if (anchorPos >= 0) {
                activeDotCurrPage = anchorPos
            }

            // The item position indexes dotCenters directly, so positions must stay below
            // dotCount.
            canvas.drawCircle(dotCenters[activeDotCurrPage].first, dotCenters[activeDotCurrPage].second, dotRadius, activeDotPaint)
        }

    }
}
