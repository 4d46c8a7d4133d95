/*
 * Checks LillTabNavigation's selection: the selected tab shows its number with its step label and
 * gets layout weight 2, while every other tab shows only its number at weight 0.66.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.app.Activity
import android.widget.LinearLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LillTabNavigationTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val tabs = LillTabNavigation(activity, Robolectric.buildAttributeSet().build())

    /**
     * Reads each button's LinearLayout weight in buttonBundles order, which is the order of the
     * tabs.
     */
    private fun weights() = tabs.buttonBundles.map { (it.button.layoutParams as LinearLayout.LayoutParams).weight }

    @Test
    fun theSelectedTabIsWideAndShowsItsLabel() {
        // Indexes are zero-based: selecting 1 widens and labels the tab numbered 2.
        tabs.selectTab(1)
        assertEquals(listOf("1.", "2. ${activity.getString(R.string.norrifen_app_configurator_step2_label)}", "3.", "4."),
            tabs.buttonBundles.map { it.textView.text.toString() })
        assertEquals(listOf(0.66f, 2f, 0.66f, 0.66f), weights())
    }

    @Test
    fun aStepOutsideTheTabsSelectsNone() {
        // Index 4 lies past the four tabs numbered from 0 to 3, so every tab keeps the narrow
        // weight and the call does not throw.
        tabs.selectTab(4)
        assertEquals(listOf(0.66f, 0.66f, 0.66f, 0.66f), weights())
    }
}
