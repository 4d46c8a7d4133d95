/*
 * Checks LilButtonSelector's selection rules. populate builds one item layout per label, the
 * active item shows white text and the others black. A click makes that item the only active one
 * and reports its index to the listener. It also checks that populating again replaces the items,
 * and that a value outside the list leaves none active.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belretec.messenger.support.IntResultListener
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LilButtonSelectorTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val selector = LilButtonSelector(activity, Robolectric.buildAttributeSet().build())
    private val white = ContextCompat.getColor(activity, R.color.white)
    private val black = ContextCompat.getColor(activity, R.color.black)

    /**
     * Reads each item's text colour, which is how the tests tell active items from inactive ones.
     */
    private fun textColors() = selector.itemLayouts.map { it.findViewById<TextView>(R.id.text).currentTextColor }

    @Test
    fun theClickedItemBecomesTheOnlyActiveOne() {
        val picks = mutableListOf<Int>()
        // With true passed, the first item starts active, as the colours below show.
        selector.populate(arrayListOf("Girl", "Boy", "Both"), IntResultListener { picks += it }, true, null)
        assertEquals(listOf(white, black, black), textColors())

        selector.itemLayouts[2].performClick()

        // The listener gets the clicked index, 2, exactly once.
        assertEquals(listOf(2), picks)
        assertEquals(listOf(black, black, white), textColors())
    }

    @Test
    fun populatingAgainReplacesTheItemsAndOnlyLaterItemsShowTheIcon() {
        selector.populate(arrayListOf("A", "B"), IntResultListener { }, false, null)
        // This second call passes an icon, and only the third item's icon ends up visible.
        selector.populate(arrayListOf("Yes", "No", "Maybe"), IntResultListener { }, false, R.drawable.match_icon_sel)

        // The two earlier items are removed, not kept, leaving three.
        assertEquals(3, selector.itemLayouts.size)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), selector.itemLayouts.map { it.findViewById<View>(R.id.icon).visibility })
    }

    @Test
    fun setValueOutsideTheListLeavesAllInactive() {
        selector.populate(arrayListOf("Yes", "No"), IntResultListener { }, true, null)
        // Index 5 lies past both items, so no item becomes active.
        selector.setValue(5)
        assertEquals(listOf(black, black), textColors())
    }
}
