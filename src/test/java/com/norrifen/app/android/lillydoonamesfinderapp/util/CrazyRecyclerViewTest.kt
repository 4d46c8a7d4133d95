/*
 * Checks that the list's onTouchEvent turns a release into a cancel by changing the event it was
 * given, and passes press and move events through unchanged.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.util

import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class CrazyRecyclerViewTest {

    private val list = CrazyRecyclerView(
        ApplicationProvider.getApplicationContext(),
        Robolectric.buildAttributeSet().build()
    )

    /**
     * One pointer at (10, 10), with down time and event time both zero.
     */
    private fun touch(action: Int) = MotionEvent.obtain(0L, 0L, action, 10f, 10f, 0)

    @Test
    fun releaseBecomesCancelSoNoFlingStarts() {
        val up = touch(MotionEvent.ACTION_UP)
        list.onTouchEvent(up)
        // Asserts on the caller's own event object, so the rewrite must change that event in
        // place.
        assertEquals(MotionEvent.ACTION_CANCEL, up.actionMasked)
    }

    @Test
    fun downAndMovePassUnchanged() {
        val down = touch(MotionEvent.ACTION_DOWN)
        val move = touch(MotionEvent.ACTION_MOVE)
        list.onTouchEvent(down)
        list.onTouchEvent(move)
        assertEquals(MotionEvent.ACTION_DOWN, down.actionMasked)
        assertEquals(MotionEvent.ACTION_MOVE, move.actionMasked)
    }
}
