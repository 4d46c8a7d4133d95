/*
 * Tests BBFilterViewModel against BabyBuddiesServer, whose answer lambda acts as a small filter
 * backend. It answers the filter and own-profile requests with fixed JSON and counts the families
 * in families that pass the radius, pregnancy and category parts of the form. The tests check the
 * order and form of the requests the view model sends and the count it publishes in countState.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.BabyBuddiesServer
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.BabyBuddiesServer.Companion.json
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.BabyBuddiesServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter screen: the count of families it shows is the server's answer to the filter sent. */
@RunWith(RobolectricTestRunner::class)
class BBFilterViewModelTest {

    // Families the server holds: distance in km, pregnant, categories.
    private class Family(val km: Int, val pregnant: Boolean, val categories: Set<String>)
    /**
     * The first family is 3 km away, pregnant and in category 4. The second is 8 km away in
     * category 4 and not pregnant. The third is 30 km away, pregnant and in category 9.
     */
    private val families = listOf(Family(3, true, setOf("4")), Family(8, false, setOf("4")), Family(30, true, setOf("9")))

    private val server = BabyBuddiesServer { path, form ->
        when (path) {
            "family/filter" -> json("""{"radius":50,"all_categories":[]}""")
            "family/my-profile" -> json("""{"data":{"user_id":1,"latitude":52.5,"longitude":13.4}}""")
            "family/available-profiles" -> {
                // getValue demands a radius part, while an absent is_pregnant or category part
                // does not narrow the count.
                val radius = form.getValue("radius").toInt()
                val pregnant = form["is_pregnant"]?.toBoolean()
                // Categories arrive as indexed parts such as categories[0], so every part with
                // that prefix counts.
                val categories = form.filterKeys { it.startsWith("categories[") }.values.toSet()
                // The defaults of radius 50 with no other parts let all 3 families through. Radius
                // 10, pregnant and category 4 keep only the 3 km family, because the 8 km one is
                // not pregnant and the 30 km one is too far.
                val count = families.count { f ->
                    f.km <= radius && (pregnant == null || f.pregnant == pregnant) &&
                        (categories.isEmpty() || f.categories.any { it in categories })
                }
                json("""{"count":$count}""")
            }
            else -> json("{}", 404)
        }
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Keeps only the count requests, which the filter screen may send more than once.
     */
    private fun availableRequests() = server.requests.filter { it.first == "family/available-profiles" }

    @Test
    fun theFirstCountIsForTheDefaultsAroundTheUsersOwnProfile() {
        val viewModel = BBFilterViewModel(server.repository)
        // Waits for both the request and the count, since countState is set only after the answer
        // has been handled.
        waitFor { availableRequests().isNotEmpty() && viewModel.countState.value == 3 }

        // The saved filter and the own profile are fetched first, because the count request needs
        // their radius and coordinates.
        assertEquals(listOf("family/filter", "family/my-profile", "family/available-profiles"), server.paths())
        val form = availableRequests().single().second
        assertEquals("50", form["radius"])
        assertEquals("52.5", form["latitude"])
        assertEquals("13.4", form["longitude"])
        // With no pregnancy choice the part is left out entirely rather than sent as false.
        assertFalse(form.containsKey("is_pregnant"))
    }

    @Test
    fun aNarrowerFilterIsSentOnceAfterTheLastChangeAndNarrowsTheCount() {
        val viewModel = BBFilterViewModel(server.repository)
        waitFor { viewModel.countState.value == 3 }

        // Two changes each followed by restartSearch, and only the later search should reach the
        // server.
        viewModel.radius = 10
        viewModel.restartSearch()
        viewModel.isPregnant = true
        viewModel.selectedCategories.add(TargetResponse(4, "Sport", 1, null))
        viewModel.restartSearch()
        waitFor { viewModel.countState.value == 1 }

        // The first search was cancelled by the second before it was sent.
        val form = availableRequests().drop(1).single().second
        // The form carries the radius as text and the selected category ids indexed from 0, so
        // category 4 arrives as categories[0].
        assertEquals("10", form["radius"])
        assertEquals("true", form["is_pregnant"])
        assertEquals("4", form["categories[0]"])
    }
}
