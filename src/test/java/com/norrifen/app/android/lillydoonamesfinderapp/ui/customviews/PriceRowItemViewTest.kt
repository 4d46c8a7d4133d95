/*
 * Checks how PriceRowItemView maps attributes and properties onto its bound child views: text
 * attributes fill the title and price, rowBold makes the price bold, and a null value hides its
 * view while an empty string keeps it shown.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriceRowItemViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun attributesFillTheRowAndAbsentOnesHide() {
        val row = PriceRowItemView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rowTitle, "Diapers")
            .addAttribute(R.attr.rowPrice, "€ 39,95")
            .addAttribute(R.attr.rowBold, "true")
            .build())

        assertEquals("Diapers", row.binding.tvTitle.text.toString())
        assertEquals("€ 39,95", row.binding.tvPrice.text.toString())
        assertEquals(View.VISIBLE, row.binding.tvPrice.visibility)
        // No description attribute was given, so the description is GONE. The separator is VISIBLE
        // with no divider attribute, so showing it is the default.
        assertEquals(View.GONE, row.binding.tvDescription.visibility)
        assertEquals(View.VISIBLE, row.binding.separator.visibility)
        // The style is masked with BOLD, so the check still passes for a bold italic face.
        assertEquals(Typeface.BOLD, row.binding.tvPrice.typeface.style and Typeface.BOLD)
    }

    @Test
    fun settingNullHidesAndEmptyKeepsTheView() {
        // A null attribute set is accepted and leaves every attribute at its default.
        val row = PriceRowItemView(activity, null)
        // Only null hides a field, so an empty description still leaves its view VISIBLE.
        row.description = ""
        row.price = null
        row.hasDivider = null
        assertEquals(View.VISIBLE, row.binding.tvDescription.visibility)
        assertEquals(View.GONE, row.binding.tvPrice.visibility)
        assertEquals(View.GONE, row.binding.separator.visibility)
    }
}
