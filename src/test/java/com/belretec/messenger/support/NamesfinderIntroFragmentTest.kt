/*
 * Checks the names finder intro added to a plain FragmentActivity. Its pager has three pages, the
 * button to the names finder stays invisible on the first two and shows on the last, and tapping
 * it starts HomeActivity.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The names finder intro outside home: three pages, the button to the game only on the last, which opens home. */
@RunWith(RobolectricTestRunner::class)
class NamesfinderIntroFragmentTest {

    @Test
    fun theLastPageOffersTheNamesFinder() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intro = NamesfinderIntroFragment()
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, intro).commitNow()
        val view = intro.requireView()
        val pager = view.findViewById<ViewPager>(R.id.mainViewPager)
        val toNamesfinder = view.findViewById<View>(R.id.toNamesfinder)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(View.INVISIBLE, toNamesfinder.visibility)

        pager.currentItem = 1
        // The second page still hides the button.
        assertEquals(View.INVISIBLE, toNamesfinder.visibility)
        pager.currentItem = 2
        // Idles before checking, so the page change has reached the button.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, toNamesfinder.visibility)

        toNamesfinder.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
