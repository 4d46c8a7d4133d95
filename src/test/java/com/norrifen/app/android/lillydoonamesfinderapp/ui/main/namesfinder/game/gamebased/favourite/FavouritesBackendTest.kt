/*
 * Anna gives reaction 1 to three names, and Ben links to her and gives reaction 0 to Eva.
 * `FavouriteViewModel` then rates and loads Anna's favourites, and direct API calls remove one
 * name and a whole gender. The game stays empty after the removals. Cancelling the game leaves
 * Anna with no game and a partner count of 0.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite

import android.os.Looper
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Favourites through FavouriteViewModel against stubs.AppBackend: likes, ratings, removal, the partner's dislikes. */
@RunWith(RobolectricTestRunner::class)
class FavouritesBackendTest {

    private lateinit var backend: NamesBackend

    @Before
    fun setUp() {
        backend = NamesBackend(syncRx = true)
        backend.addUser("anna@example.org", "Anna")
        backend.addUser("ben@example.org", "Ben")
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Eva","gender":"f"},{"id":3,"name":"Bo","gender":"m"}]""")
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a multipart form with one text part for each pair, in the order given.
     */
    private fun form(vararg parts: Pair<String, String>) = MultipartBody.Builder().setType(MultipartBody.FORM)
        .apply { parts.forEach { addFormDataPart(it.first, it.second) } }.build()

    @Test
    fun likedNamesAreFavouritesWithTheirRatingAndThePartnersDislike() {
        val repository = backend.repository("anna@example.org")
        val anna = GameViewModel(repository)
        // Reaction 1 to every name puts all three in Anna's favourites and out of her game.
        listOf("1", "2", "3").forEach { anna.reactToName(1, it) }
        val ben = GameViewModel(backend.repository("ben@example.org"))
        ben.contentRepository.api.connectDirectly(form("partner_key" to backend.connectionKey("anna@example.org"))).blockingGet()
        // Ben's reaction 0 to name 2 (Eva) shows up as Eva's `partner_dislikes` of 1.
        ben.reactToName(0, "2")
        idle()

        val favourites = FavouriteViewModel(repository)
        // Going by the result below, the rating 4 lands on name id 1 (Ada).
        favourites.rateName(4, 1)
        favourites.loadFavourites()
        idle()
        assertTrue(favourites.ratingState.value!!.peekContent())
        // Eva was never rated, so her rating is null.
        assertEquals(listOf("Ada" to 4, "Eva" to null), favourites.femaleNames.value!!.map { it.name to it.rating })
        assertEquals(listOf(0, 1), favourites.femaleNames.value!!.map { it.partner_dislikes })
        assertTrue(favourites.hasMaleNames.value!!.peekContent())

        // One name, then a whole gender, taken off the favourites.
        repository.api.removeName(form("name_id" to "1")).blockingGet()
        // `m` removes the only male name, Bo.
        repository.api.removeSectionFromFavourite(form("gender" to "m")).blockingGet()
        favourites.loadFavourites()
        idle()
        assertEquals(listOf("Eva"), favourites.femaleNames.value!!.map { it.name })
        // With Bo gone, no male section remains.
        assertFalse(favourites.hasMaleNames.value!!.peekContent())
        // Removed names stay out of the game until the dislikes are cleared.
        anna.loadGame()
        idle()
        assertEquals(emptyList<String>(), anna.nameIds)

        // Ending the game unlinks both partners.
        val gameId = anna.gameState.value!!.peekContent().data!!.id!!
        // The game id comes from the game Anna just loaded.
        repository.api.cancelGame(form("game_id" to gameId.toString())).blockingGet()
        anna.loadGame()
        idle()
        assertNull(anna.gameState.value!!.peekContent().data)
        // `partner` reads 0 once the game is cancelled.
        assertEquals(0, anna.badgeResponse!!.partner)
    }
}
