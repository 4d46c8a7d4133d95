/*
 * Robolectric tests of the content wall feed's cards, with the user signed in on SignedInBackend.
 * start seeds a feed with one article of each of five card types, plus a baby-growth entry for the
 * user's email. Each test opens the wall through ContentWallScreen. Rows only exist once laid out,
 * so the feed list is measured and laid out at a fixed size before it is read. Row text is
 * collected depth-first by texts, and waits go through backend.awaitMain.
 */
package com.belretec.messenger.support

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.activities.BabyGrowthActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The feed's cards (ContentWallAdapter) against stubs.ContentWall: each type the server sends shows in
 * its own card, a teaser's button runs the teaser's action (a link: the innovation club) and a baby-growth slide
 * opens the user's baby growth.
 */
@RunWith(RobolectricTestRunner::class)
class ContentWallCardsTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.signInWithArticles(
            """[{"id":"s1","type":"Separator","text":"Good to know"},
                {"id":"t1","type":"Teaser","title":"Find a name","button_caption":"Open the names","action":"external-url","button_url":"nurseryapp://innovationclub"},
                {"id":"n1","type":"Announcement","title":"Deliveries take a day longer"},
                {"id":"b1","type":"SalesButtons"},
                {"id":"g1","type":"BabyGrowthSlider","slides":[{"title":"Week 20"}]}]"""
        )
        backend.post("/_stub/baby-growth", """{"email":"anna@example.org","item":{"id":"bg","title":"Your baby now",
            "slides":[{"title":"Week 21","subtitle":"As long as a banana"}]}}""")
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun eachCardTypeShowsAndATeaserRunsItsAction() {
        val screen = ContentWallScreen()
        val list = screen.feedList
        // Lays the list out at 1000 by 5000 pixels on each call, so that rows far down the feed
        // are bound too before their text is read.
        val shown = { list.measure(0, 0); list.layout(0, 0, 1000, 5000); texts(list) }
        // Without a subscription the sales card offers subscribing and the trial pack.
        assertTrue(backend.awaitMain { shown().containsAll(listOf("Good to know", "Find a name", "Open the names", "Deliveries take a day longer", "Subscribe", "Trial pack")) })

        // findViewById returns the first match in the tree, so this relies on the teaser's button
        // being the first view with that id.
        list.findViewById<Button>(R.id.button).performClick()
        val started = shadowOf(screen.home).nextStartedActivity
        assertEquals(ModularScreenHolderActivity::class.java.name, started.component!!.className)
        // Its action's link opens the innovation club.
        assertTrue(started.getSerializableExtra("screen_type") is InnovationClubScreen)
    }

    @Test
    fun aTeasersTextShowsFormattedNotAsMarkup() {
        // The teaser's body arrives as structured parts with a bold flag rather than as a string,
        // and the rows must show the part's words.
        backend.post("/_stub/content-wall/articles", """[{"id":"t2","type":"Teaser","title":"Names of the week",
            "content":{"content":[{"type":"text","text":"Twelve new names","is_bold":true}]}}]""")
        val list = ContentWallScreen().feedList
        val shown = { list.measure(0, 0); list.layout(0, 0, 1000, 5000); texts(list) }
        assertTrue(backend.awaitMain { shown().contains("Names of the week") })

        assertTrue(shown().contains("Twelve new names"))
    }

    @Test
    fun aBabyGrowthSlideOpensTheUsersBabyGrowthScreen() {
        val screen = ContentWallScreen()
        val list = screen.feedList
        // Returns null until the nested slides list has bound its first slide, so the wait below
        // can poll it.
        val slide = { list.measure(0, 0); list.layout(0, 0, 1000, 5000); list.findViewById<RecyclerView>(R.id.slides)?.getChildAt(0) }
        backend.awaitMain { slide() != null }
        slide()!!.performClick()

        val started = shadowOf(screen.home).nextStartedActivity
        assertEquals(BabyGrowthActivity::class.java.name, started.component!!.className)
        val growth = Robolectric.buildActivity(BabyGrowthActivity::class.java, started).setup().get()
        val root = growth.findViewById<View>(R.id.baby_growth_slides)
        backend.awaitMain { texts(root).contains("Week 21") }
        // Depth-first order: the item's title, then the slide's title and subtitle.
        assertEquals(listOf("Your baby now", "Week 21", "As long as a banana"), texts(root))
    }

    /**
     * Buttons are TextViews too, so button captions such as "Open the names" are collected, while
     * views that are neither yield nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
