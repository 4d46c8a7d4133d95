/*
 * Builds LilToolbar views inside a Robolectric activity from hand-made attribute sets, then reads
 * the inflated children back by id to check title sizing, the chat layout, the medium font, badges
 * and the blocked-chat look. Each test creates its own toolbar through the toolbar helper, so no
 * view state carries from one test to the next.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.lilWidget

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LilToolbarTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Each pair is an attribute resource id with its string value, as an XML layout would supply
     * it, and the built AttributeSet goes to the two-argument constructor.
     */
    private fun toolbar(vararg attrs: Pair<Int, String>): LilToolbar {
        val builder = Robolectric.buildAttributeSet()
        attrs.forEach { (id, value) -> builder.addAttribute(id, value) }
        return LilToolbar(activity, builder.build())
    }

    /**
     * TextView.textSize reports pixels, so expected sizes are converted from sp with the
     * activity's display metrics, and the 0.01 tolerance absorbs float rounding.
     */
    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, activity.resources.displayMetrics)

    @Test
    fun aLongTitleGetsTheSmallerSize() {
        // This title is 21 characters and gets 16sp, while the 18-character text set below gets
        // 18sp, so setTitleText re-evaluates the size and the switch lies between 19 and 21
        // characters.
        val bar = toolbar(R.attr.toolbarTitle to "A name of 21 letters!")
        val title = bar.findViewById<TextView>(R.id.title)
        assertEquals(sp(16f), title.textSize, 0.01f)

        bar.setTitleText("Eighteen letters!!")
        assertEquals(sp(18f), title.textSize, 0.01f)
    }

    @Test
    fun theChatVariantShowsTheProfileNameAndNoIconsWithoutAttributes() {
        // With isChat the chat holder replaces the title layout and the title text moves to the
        // chat name, and the left button is INVISIBLE rather than GONE, so it still takes its
        // space.
        val bar = toolbar(R.attr.isChat to "true", R.attr.toolbarTitle to "Mia", R.attr.showDivider to "false")
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.chatHolder).visibility)
        assertEquals(View.GONE, bar.findViewById<View>(R.id.title_lyt).visibility)
        assertEquals("Mia", bar.findViewById<TextView>(R.id.chatName).text.toString())
        assertEquals(View.INVISIBLE, bar.findViewById<View>(R.id.leftButton).visibility)
        assertEquals(View.GONE, bar.findViewById<View>(R.id.divider).visibility)
    }

    @Test
    fun theMediumFontComesFromTheAssets() {
        // createFromAsset throws when the build packages no cerapromedium.ttf.
        val title = toolbar(R.attr.useMediumFont to "true").findViewById<TextView>(R.id.title)
        // Only inequality with the default typeface is checked, so any font loaded from the assets
        // passes.
        assertNotEquals(android.graphics.Typeface.DEFAULT, title.typeface)
    }

    @Test
    fun badgesShowOnlyPositiveCounts() {
        val bar = toolbar()
        bar.setBadge(3)
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.badgeHolder).visibility)
        assertEquals("3", bar.findViewById<TextView>(R.id.badgeText).text.toString())
        // A zero and a negative count both hide their holders as INVISIBLE, which keeps their
        // space, while 3 shows the holder with the count as text.
        bar.setBadge(0)
        bar.setLeftBadge(-1)
        assertEquals(View.INVISIBLE, bar.findViewById<View>(R.id.badgeHolder).visibility)
        assertEquals(View.INVISIBLE, bar.findViewById<View>(R.id.leftBadgeHolder).visibility)
    }

    @Test
    fun aBlockedChatDimsTheImage() {
        val bar = toolbar()
        // Blocking dims the image to alpha 0.2, shows the block icon and removes the tint, and the
        // super-like icon is switched separately afterwards.
        bar.setChatBlocked(true)
        assertEquals(0.2f, bar.findViewById<View>(R.id.chatImage).alpha, 0f)
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.blockChat).visibility)
        assertEquals(View.GONE, bar.findViewById<View>(R.id.chatTint).visibility)
        bar.setChatProfileIsSuperLike(true)
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.iv_superlike).visibility)
    }
}
