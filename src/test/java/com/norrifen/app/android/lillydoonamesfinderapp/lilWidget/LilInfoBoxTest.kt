/*
 * Checks LilInfoBox's attributes: infoText fills the text view, and useColor swaps the main icon
 * from ic_info to its inverse drawable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LilInfoBoxTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Robolectric's shadow drawable records the resource id the drawable was created from, which
     * tells which icon was set.
     */
    private fun iconOf(box: LilInfoBox) = shadowOf(box.findViewById<ImageView>(R.id.mainIcon).drawable).createdFromResId

    @Test
    fun useColorSwapsInTheInverseIcon() {
        val plain = LilInfoBox(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.infoText, "Ships in 2 days").build())
        // Only useColor is set here, so this box gets no info text.
        val coloured = LilInfoBox(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.useColor, "true").build())

        assertEquals("Ships in 2 days", plain.findViewById<TextView>(R.id.text).text.toString())
        // Without useColor, the box keeps the plain ic_info icon.
        assertEquals(R.drawable.ic_info, iconOf(plain))
        assertEquals(R.drawable.ic_info_inverse, iconOf(coloured))
    }
}
