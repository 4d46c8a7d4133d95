/*
 * Checks the progress view: setSpinning switches both the view's own visibility and an animation
 * on the flower icon, and the cornersRadius attribute becomes the corner size of the background's
 * shape model.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.app.Activity
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NorrifenProgressTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun spinningShowsTheViewAndStoppingHidesIt() {
        val progress = NorrifenProgress(activity, Robolectric.buildAttributeSet().build())
        val flower = progress.findViewById<View>(R.id.flowerIcon)
        progress.setSpinning(true)
        assertEquals(View.VISIBLE, progress.visibility)
        // An attached animation shows that spinning started one on the icon, and stopping clears
        // it to null rather than leaving it paused.
        assertNotNull(flower.animation)
        progress.setSpinning(false)
        assertEquals(View.GONE, progress.visibility)
        assertNull(flower.animation)
    }

    @Test
    fun theCornerRadiusRoundsTheBackground() {
        // A px value is not scaled by density, so the corner read back is exactly 8. The rectangle
        // is only there because getCornerSize takes bounds, and an absolute size ignores them.
        val progress = NorrifenProgress(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.cornersRadius, "8px").build())
        val shape = progress.findViewById<ShapeableImageView>(R.id.bg_view).shapeAppearanceModel
        assertEquals(8f, shape.topLeftCornerSize.getCornerSize(android.graphics.RectF(0f, 0f, 100f, 100f)), 0f)
    }
}
