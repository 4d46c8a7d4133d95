/*
 * Tests the error screen view inside a set-up plain Activity. It covers the message text and the
 * retry callback, and checks that the splash layout includes the view hidden. It also checks the
 * image holder's square size against display width, and that a drag moves the holder with damping
 * and springs it back after a cancel.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.util

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomErrorScreenTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Built with the activity as context, so the display metrics the holder is sized from are the
     * activity's.
     */
    private val screen = CustomErrorScreen(activity, Robolectric.buildAttributeSet().build())

    @Test
    fun showsTheMessageAndRetriesOnClick() {
        var retries = 0
        screen.setMessage("No connection")
        screen.setRetryClickListener { retries++ }

        screen.findViewById<View>(R.id.retryBtn).performClick()

        assertEquals("No connection", screen.explanationText.text.toString())
        assertEquals(1, retries)
    }

    @Test
    fun splashLayoutHoldsItHidden() {
        val splash = activity.layoutInflater.inflate(R.layout.activity_splash, null)
        val errorScreen = splash.findViewById<CustomErrorScreen>(R.id.errorScreen)
        assertEquals(View.GONE, errorScreen.visibility)
    }

    @Test
    fun imageHolderIsASquareOfNineTenthsOfTheActivityWidth() {
        val width = activity.resources.displayMetrics.widthPixels
        assertTrue(width > 0)
        // Holder width is display width times 0.9, truncated: for example, 1000 px gives 900.
        assertEquals((width * 0.9).toInt(), screen.imageHolder.layoutParams.width)
        assertEquals(screen.imageHolder.layoutParams.width, screen.imageHolder.layoutParams.height)
    }

    @Test
    fun aCancelledDragSpringsTheHolderBack() {
        val holder = screen.imageHolder
        fun touch(action: Int, x: Float) =
            MotionEvent.obtain(0, 0, action, x, 0f, 0).also { holder.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0f)
        touch(MotionEvent.ACTION_MOVE, 400f)
        // A 400 px drag moves the holder only 50 px.
        assertEquals(50f, holder.translationX, 0f)

        // A parent takes the gesture over.
        touch(MotionEvent.ACTION_CANCEL, 400f)
        // Three seconds of looper time let the spring-back animation finish; the 0.5 tolerance
        // allows for where it settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0f, holder.translationX, 0.5f)
    }
}
