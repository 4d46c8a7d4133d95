/*
 * Checks the intro pager adapter against a real ViewPager. Three plain views with the intro ids
 * are added to the pager as its children. The adapter is then expected to hand those same views
 * back for positions 0 to 2, not inflate new ones. The count differs with the constructor's type
 * argument.
 */
package com.belretec.messenger.support

import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The names finder intro's pager (type 2, as NamesfinderIntroFragment sets it): three pages, the views laid out in the pager. */
@RunWith(RobolectricTestRunner::class)
class IntroPagerAdapterTest {

    @Test
    fun theThreeIntroPagesAreThePagersOwnViews() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val pager = ViewPager(context)
        // The views are added in id order, so position 0 must yield the firstIntro view, position
        // 1 secondIntro and position 2 thirdIntro.
        val pages = listOf(R.id.firstIntro, R.id.secondIntro, R.id.thirdIntro).map { id -> View(context).also { it.id = id; pager.addView(it) } }
        val adapter = IntroPagerAdapter(2)
        pager.adapter = adapter

        assertEquals(3, adapter.count)
        pages.forEachIndexed { i, page ->
            val item = adapter.instantiateItem(pager, i)
            // assertSame checks identity: the page must be the pager's existing child, not a copy
            // with the same id.
            assertSame(page, item)
            assertTrue(adapter.isViewFromObject(page, item))
        }
        // With type 1 the adapter reports four pages instead of three.
        assertEquals(4, IntroPagerAdapter(1).count)
    }
}
