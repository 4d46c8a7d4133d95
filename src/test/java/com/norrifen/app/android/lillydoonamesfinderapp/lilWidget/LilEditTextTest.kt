/*
 * Tests LilEditText under Robolectric. An error shown with showError hides when text is typed,
 * unless the field is disabled. The validator runs on each focus change, and an empty field loses
 * focus with collapsed top padding. XML attributes set the hint, the input type and a clickable
 * end icon. field() builds each widget from an attribute set, on an activity given the app theme.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.ImageView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LilEditTextTest {

    /**
     * The theme is set after setup but before any field is built.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    /**
     * Each pair is an attribute id and its raw value as written in XML.
     */
    private fun field(vararg attrs: Pair<Int, String>): LilEditText {
        val builder = Robolectric.buildAttributeSet()
        attrs.forEach { (id, value) -> builder.addAttribute(id, value) }
        return LilEditText(activity, builder.build())
    }

    @Test
    fun typingHidesTheErrorAndReportsTheText() {
        val input = field()
        val seen = mutableListOf<String>()
        // The listener receives each new text; one setText gives exactly one call.
        input.textChangeListener = { seen += it }
        input.showError("Name missing")
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.errorBack).visibility)

        input.setText("Mia")

        // Typing hides the error as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, input.findViewById<View>(R.id.errorBack).visibility)
        assertEquals(listOf("Mia"), seen)
    }

    @Test
    fun whileDisabledTheErrorStays() {
        val input = field()
        // With enable false, typing does not clear the error.
        input.enable = false
        input.showError("Name missing")
        input.setText("Mia")
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.errorBack).visibility)
    }

    @Test
    fun aNullMessageHidesTheError() {
        val input = field()
        input.showError("Name missing")
        input.showError(null)
        assertEquals(View.INVISIBLE, input.findViewById<View>(R.id.errorBack).visibility)
    }

    @Test
    fun focusChangesRunTheValidatorAndCollapseAnEmptyField() {
        val input = field()
        val calls = mutableListOf<Pair<Boolean, String>>()
        input.validator = { focused, text -> calls.add(focused to text) }
        // Calls the field's focus listener directly, first with focus gained and then lost,
        // instead of moving real focus.
        input.editTextView.onFocusChangeListener.onFocusChange(input.editTextView, true)
        input.editTextView.onFocusChangeListener.onFocusChange(input.editTextView, false)

        assertEquals(listOf(true to "", false to ""), calls)
        // After losing focus with empty text, the top padding is 0 and the bottom padding is the
        // smallMargin dimension.
        assertEquals(0, input.textInputLayout.paddingTop)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.smallMargin), input.textInputLayout.paddingBottom)
    }

    @Test
    fun attributesSetHintPasswordAndEndIcon() {
        // Both lilHint and android's hint are set, to show which one the field shows.
        val input = field(
            android.R.attr.hint to "fallback",
            R.attr.lilHint to "Zip code",
            R.attr.isMobile to "true",
            R.attr.isPassword to "true",
            android.R.attr.drawableEnd to "@drawable/ic_info"
        )
        var clicks = 0
        input.setOnDrawableEndClickListener { clicks += 1 }
        input.findViewById<ImageView>(R.id.iv_end).performClick()

        // lilHint's text is shown rather than the android hint.
        assertEquals("Zip code", input.textInputLayout.hint)
        // isPassword gives a text password input type, even though isMobile is also set.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT, input.editTextView.inputType)
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.iv_end).visibility)
        // One click on the end icon calls the listener set with setOnDrawableEndClickListener
        // exactly once.
        assertEquals(1, clicks)
    }
}
