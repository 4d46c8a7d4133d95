/*
 * Two users and three names test the game rules. The first test shows that a match needs a
 * reaction of 1 from both linked partners: Anna reacts before any link, Ben links and reacts, and
 * then `MatchesViewModel` and Anna's badge and partner are checked. The second shows that any name
 * reacted to leaves Anna's game, and that `clearDislikes` brings back only the name given reaction
 * 0.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The names game's rules, through GameViewModel and MatchesViewModel against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class NamesGameRulesTest {

    private lateinit var backend: NamesBackend

    @Before
    fun setUp() {
        backend = NamesBackend(syncRx = true)
        backend.addUser("anna@example.org", "Anna")
        backend.addUser("ben@example.org", "Ben")
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"},{"id":3,"name":"Kim","gender":"mf"}]""")
    }

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Each call builds a new repository, so two view models for one user share only the backend's
     * state.
     */
    private fun game(email: String) = GameViewModel(backend.repository(email))

    /**
     * Returns the same view model after idling, so a call can be chained onto it.
     */
    private fun GameViewModel.settle() = apply { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aMatchNeedsBothPartnersLikes() {
        val anna = game("anna@example.org")
        val ben = game("ben@example.org")
        // Anna gives reaction 1 to names 1 and 2 while she has no partner yet.
        anna.reactToName(1, "1")
        anna.reactToName(1, "2")
        anna.settle()
        // Liked alone, and then with a partner who hasn't liked it yet: no match.
        assertFalse(anna.reactState.value!!.peekContent().data!!.match!!)
        // Ben links to Anna's key before he reacts, so his reactions are checked against hers.
        ben.contentRepository.api.connectDirectly(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("partner_key", backend.connectionKey("anna@example.org")).build()
        ).blockingGet()
        // Ben's reaction 0 to name 2 makes no match.
        ben.reactToName(0, "2")
        ben.reactToName(1, "1")
        ben.settle()
        // `reactState` holds the answer to Ben's last call, the reaction of 1 to name 1, which
        // Anna also gave.
        val reaction = ben.reactState.value!!.peekContent().data!!
        assertTrue(reaction.match!!)
        assertEquals(1, reaction.matches_count)

        val context = ApplicationProvider.getApplicationContext<Context>()
        val matches = MatchesViewModel(backend.repository("anna@example.org"))
        // `loadMatches` takes a context.
        matches.loadMatches(context)
        shadowOf(Looper.getMainLooper()).idle()
        // Ada, the only matched name, has gender `f`; with no `m` match the boys row stays hidden.
        assertEquals(listOf("Ada"), matches.girlsMatches.value!!.map { it.name })
        assertFalse(matches.boysVisible.value!!)
        anna.loadGame()
        anna.settle()
        assertEquals(1, anna.badgeResponse!!.matches)
        // Anna's loaded game names Ben as the partner, so the link made from Ben's side is seen
        // from hers.
        assertEquals("Ben", anna.gameState.value!!.peekContent().data!!.partner!!.firstname)
    }

    @Test
    fun reactedNamesLeaveTheGameAndClearedDislikesComeBack() {
        val anna = game("anna@example.org")
        anna.loadGame()
        anna.settle()
        // All three seeded names, in seed order.
        assertEquals(listOf("1", "2", "3"), anna.nameIds)

        anna.reactToName(0, "1")
        anna.reactToName(1, "2")
        anna.loadGame()
        anna.settle()
        // Reacting with 0 or 1 both take a name out; only name 3 is left.
        assertEquals(listOf("3"), anna.nameIds)

        // Clearing is followed by a load, as the next assertion on `nameIds` shows.
        anna.clearDislikes()
        anna.settle()
        // The disliked name is back; the liked one stays out.
        assertEquals(listOf("1", "3"), anna.nameIds)
        // The load that follows the clear has finished, so the flag is back to false.
        assertFalse(anna.loading)
    }
}
