/*
 * Tests the gift card input view through its binding. Submit passes the current promoCode to the
 * listener, and the hint attribute reaches the inner input layout. setError switches the error
 * underline and the status text colour, and clearing enable disables both field and button.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftCardInputLayoutTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }
    private val input = GiftCardInputLayout(activity,
        Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Gift card code").build())

    @Test
    fun submitHandsOnTheTypedCode() {
        val codes = mutableListOf<String>()
        input.setOnSubmitListener { codes += it }
        input.promoCode = "GIFT-2024"
        input.binding.btnSubmit.performClick()
        assertEquals(listOf("GIFT-2024"), codes)
        assertEquals("Gift card code", input.binding.promocodeInputLyt.hint)
    }

    @Test
    fun anErrorShowsTheUnderlineInTheErrorColour() {
        input.promoCodeStatusText = "Unknown code"
        // Error true shows the underline with the snackBarError colour; false hides it and uses
        // snackBarSuccess.
        input.setError(true)
        assertEquals(View.VISIBLE, input.binding.viewError.visibility)
        assertEquals(ContextCompat.getColor(activity, R.color.snackBarError), input.binding.promoCodeStatusText.currentTextColor)

        input.setError(false)
        assertEquals(View.GONE, input.binding.viewError.visibility)
        assertEquals(ContextCompat.getColor(activity, R.color.snackBarSuccess), input.binding.promoCodeStatusText.currentTextColor)
    }

    @Test
    fun disablingLocksInputAndSubmit() {
        input.enable = false
        assertFalse(input.binding.btnSubmit.isEnabled)
        assertFalse(input.binding.promocodeImput.isEnabled)
    }
}
