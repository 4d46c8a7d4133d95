/*
 * Checks the step-progress views by reading the background tint of their connecting lines after
 * each step call. setInitial leaves every line grey, and each move to a later dot turns the next
 * line black, so the count of black lines follows the active step.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// CheckoutProgress and TrialPackProgress: the lines up to the active step are black, the rest grey.
@RunWith(RobolectricTestRunner::class)
class StepProgressTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val black = ContextCompat.getColor(activity, R.color.black)
    private val grey = ContextCompat.getColor(activity, R.color.separatorGray)

    /**
     * Reads the default colour of the line's background tint list, and the !! fails the test
     * outright when a line has no tint list.
     */
    private fun tint(root: View, id: Int) = ViewCompat.getBackgroundTintList(root.findViewById(id))!!.defaultColor

    @Test
    fun checkoutProgressStartsWithTheLineOff() {
        val progress = CheckoutProgress(activity, Robolectric.buildAttributeSet().build())
        progress.setInitial(R.drawable.ic_info)
        assertEquals(grey, tint(progress, R.id.firstLine))
        // applyTint takes the line view itself, and passing true gives it the black colour.
        progress.applyTint(progress.firstLine, true)
        assertEquals(black, tint(progress, R.id.firstLine))
    }

    @Test
    fun trialPackProgressTintsTheLinesUpToTheStep() {
        val progress = TrialPackProgress(activity, Robolectric.buildAttributeSet().build())
        progress.setInitial(R.drawable.ic_info)
        assertEquals(listOf(grey, grey), listOf(tint(progress, R.id.firstLine), tint(progress, R.id.secondLine)))

        // Moving to the second dot blackens only the first line, and the third dot blackens both.
        progress.moveToSecondDot(R.drawable.ic_info)
        assertEquals(listOf(black, grey), listOf(tint(progress, R.id.firstLine), tint(progress, R.id.secondLine)))

        progress.moveToThirdDot(R.drawable.ic_info)
        assertEquals(listOf(black, black), listOf(tint(progress, R.id.firstLine), tint(progress, R.id.secondLine)))
    }
}
