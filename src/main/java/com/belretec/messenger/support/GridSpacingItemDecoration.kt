/*
 * Adds spacing around items in a grid RecyclerView. It works out each item's offsets from its span
 * size and span index, which it reads from the GridLayoutManager's span lookup. Only the left and
 * right offsets are set.
 */
package com.belretec.messenger.support

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // The cast throws ClassCastException if the RecyclerView uses a different layout manager.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val position = parent.getChildAdapterPosition(view)

        // An unbound or removed view keeps the offsets set by super, so it gets no spacing.
        if (position == RecyclerView.NO_POSITION) return


        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
        val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, layoutManager.spanCount)

        // Single-span items get the full spacing on their outer side and half of it on the inner side.
        when (spanSize) {
            1 -> {
                if (spanIndex == 0) {
                    outRect.left = spacing
                    outRect.right = spacing / 2
                } else  {
                    // This branch covers every span index other than 0. With spacing 16, the first
                    // column gets left 16 and right 8, and every other column gets left 8 and
                    // right 16.
                    outRect.left = spacing / 2
                    outRect.right = spacing
                }
            }

            // Two-span items get the full spacing on both sides. Any other span size keeps the
            // offsets from super.
            2 -> {
                outRect.left = spacing
                outRect.right = spacing

            }
        }
    }
}
