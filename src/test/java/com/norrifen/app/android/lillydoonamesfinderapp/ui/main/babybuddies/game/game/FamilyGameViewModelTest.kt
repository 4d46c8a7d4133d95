/*
 * Drives FamilyGameViewModel against a BabyBuddiesServer whose handler serves the family endpoints
 * from two sets. likedUs decides which likes come back as a match. disliked is filled by reactions
 * of "0" and emptied by clear-dislikes. The list endpoint echoes disliked, so a reload shows
 * whether the clear reached the server first. Each test reads the view model's LiveData right
 * after the call, then takes or peeks the OneShot inside it, and the server is shut down after
 * every test.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game

import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.Resource
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBaseResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.BabyBuddiesServer
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.BabyBuddiesServer.Companion.json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The family game: reactions sent to the server, a match from its reply, and the list reload. */
@RunWith(RobolectricTestRunner::class)
class FamilyGameViewModelTest {

    // Family 42 has already liked this user; a like back is a match, as the server decides.
    private val likedUs = setOf(42L)
    /**
     * JUnit builds a new instance for each test, so every test starts with {7}. Family 7 shows up
     * in the list only until clear-dislikes runs.
     */
    private val disliked = mutableSetOf(7L)

    private val server = BabyBuddiesServer { path, form ->
        when (path) {
            "family/react" -> {
                // getValue throws when the form has no family_id.
                val id = form.getValue("family_id").toLong()
                if (form["reaction"] == "0") disliked.add(id)
                // A match needs both a like and a family already in likedUs. So (43, like) and
                // (42, dislike) both get match false.
                if (form["reaction"] == "1" && id in likedUs) {
                    json("""{"data":{"match":true,"match_details":{"user_id":$id,"match_id":9,"name":"Kim"}}}""")
                } else {
                    json("""{"data":{"match":false}}""")
                }
            }
            "family/clear-dislikes" -> { disliked.clear(); json("""{"message":"ok"}""") }
            "family/list" -> json(
                """{"total_count":3,"profiles":[{"user_id":5},{"name":"ad"}""" +
                    disliked.joinToString("") { ""","{"user_id":$it}""" } + "]}"
            )
            else -> json("{}", 404)
        }
    }
    /**
     * Declared after server so that its repository exists, since property initializers run top to
     * bottom.
     */
    private val viewModel = FamilyGameViewModel(server.repository)

    @After
    fun stop() = server.shutdown()

    @Test
    fun aLikeBackIsAMatchButAOneSidedLikeOrADislikeIsNot() {
        // Neither call yields a match, so errorState, where a match arrives, stays null.
        viewModel.reactToFamily(43, true)
        viewModel.reactToFamily(42, false)
        assertNull(viewModel.errorState.value)

        viewModel.reactToFamily(42, true)
        // The match arrives on errorState as a OneShot, and take() returns the
        // ProfileBabyBuddiesResponse built from match_details.
        val match = (viewModel.errorState.value as OneShot).take() as ProfileBabyBuddiesResponse
        assertEquals(42L, match.user_id)
        assertEquals(9, match.match_id)
        // This is the form the last request carried: the like is sent as reaction "1" for family
        // 42.
        assertEquals(mapOf("reaction" to "1", "family_id" to "42"), server.requests.last().second)
    }

    @Test
    fun clearingDislikesReloadsTheListWithTheDislikedFamiliesBack() {
        viewModel.clearDislikes()

        // Order matters: clear-dislikes must run before the list, or family 7 would come back in
        // the page.
        assertEquals(listOf("family/clear-dislikes", "family/list"), server.paths())
        val list = (viewModel.reactionState.value as OneShot).take() as ProfileBaseResponse
        // Two profiles remain: user 5 and the entry with no user id. Family 7 was cleared, and
        // total_count 3 is larger than this page.
        assertEquals(2, list.profiles.size)
        // Only families with a user id are kept, and a short page means no more to load.
        assertEquals(listOf(5L), viewModel.userIds)
        assertEquals(false, viewModel.isFirstLoad)
        // Loading is switched off once the page has arrived.
        assertEquals(false, viewModel.loadingState.value!!.peekContent())
    }

    @Test
    fun aFailedListClearsTheLoadingFlagAndLeavesTheListEmpty() {
        // A second server that fails every path with 503. stop() does not shut it down, so the
        // finally block does.
        val failing = BabyBuddiesServer { _, _ -> json("""{"message":"down"}""", 503) }
        try {
            val model = FamilyGameViewModel(failing.repository)
            model.loadFamiliesInitial()
            assertEquals(false, model.loadingState.value!!.peekContent())
            // When the list fails, nothing is posted to reactionState.
            assertSame(null, model.reactionState.value)
        } finally {
            failing.shutdown()
        }
    }

    @Test
    fun theLoadedPageGoesOnToTheGameScreensDataStateOnce() {
        viewModel.clearDislikes()
        // Hands the page in reactionState on to dataState, with an empty list as the second
        // argument.
        viewModel.processReaction(viewModel.reactionState.value, arrayListOf())

        val page = (viewModel.dataState.value as Resource.Success).data!!
        // The page keeps the entry with no user id as null, unlike userIds, which holds only 5.
        assertEquals(listOf(5L, null), page.profiles.map { it.user_id })
        // A short page: no more to load; the page was taken, so a second hand-on changes nothing.
        assertEquals(false, viewModel.canLoadMore)
        // Cleared by hand so the assert below shows whether the second call posts again.
        viewModel.dataState.value = null
        viewModel.processReaction(viewModel.reactionState.value, arrayListOf())
        assertNull(viewModel.dataState.value)
    }
}
