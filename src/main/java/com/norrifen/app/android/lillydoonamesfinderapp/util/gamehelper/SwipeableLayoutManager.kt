package com.norrifen.app.android.lillydoonamesfinderapp.util.gamehelper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

/**
 * Written from its callers (the names game's SwipeFragment, the family game and SwipeCardCallback):
 * lays the first maxVisibleCount items out as a stack of centred cards, the item at adapter position
 * 0 on top (added last). Each card below is scaled down by scaleFactor per step, as SwipeCardCallback
 * grows them back while the top card is swiped; swipeAngle is the rotation of a card dragged its full
 * width and swipeDuration the length of a swipe's animation, both read by the swipe callback.
 */
class SwipeableLayoutManager : RecyclerView.LayoutManager() {
    var swipeAngle: Int = 15
    var swipeDuration: Long = 300L
    var maxVisibleCount: Int = 3
    var scaleFactor: Float = 0.1f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val count = min(state.itemCount, maxVisibleCount)
        for (position in count - 1 downTo 0) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val cardWidth = getDecoratedMeasuredWidth(view)
            val cardHeight = getDecoratedMeasuredHeight(view)
            val left = (width - cardWidth) / 2
            val top = (height - cardHeight) / 2
            layoutDecoratedWithMargins(view, left, top, left + cardWidth, top + cardHeight)
            view.rotation = 0f
            view.translationY = 0f
            val scale = 1f - position * scaleFactor
            view.scaleX = scale
            // As in SwipeCardCallback, the deepest card shown keeps its full height.
            view.scaleY = if (position < maxVisibleCount - 1) scale else 1f
        }
    }
}
