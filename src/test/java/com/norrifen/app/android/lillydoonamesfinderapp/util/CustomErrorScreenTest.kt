package com.norrifen.app.android.lillydoonamesfinderapp.util

import android.app.Activity
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomErrorScreenTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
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
        assertEquals((width * 0.9).toInt(), screen.imageHolder.layoutParams.width)
        assertEquals(screen.imageHolder.layoutParams.width, screen.imageHolder.layoutParams.height)
    }
}
