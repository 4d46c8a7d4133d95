package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A name match's celebration, started as the names game starts it (ViewModelObserver's case 3: the matched
 * name under "name"), shows the name; once the name has faded in the animation shows, and the button leads
 * back to the game.
 */
@RunWith(RobolectricTestRunner::class)
class CelebrationActivityTest {

    @Test
    fun theMatchedNameShowsThenTheAnimationAndTheButtonLeadsBack() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CelebrationActivity::class.java)
        intent.putExtra("name", "Bo")
        val screen = Robolectric.buildActivity(CelebrationActivity::class.java, intent).setup().get()
        assertEquals("Bo", screen.findViewById<TextView>(R.id.matchedName).text.toString())
        // The layout holds the animation hidden; the name's fade-in (run to its end here) shows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.celebrationAnimation).visibility)

        screen.findViewById<View>(R.id.keepSwiping).performClick()
        assertTrue(screen.isFinishing)
    }
}
