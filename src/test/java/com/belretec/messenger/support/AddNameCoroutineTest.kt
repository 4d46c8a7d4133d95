/*
 * Adds an own name through AddNameViewModel against a names backend with two users and one female
 * name, Ada with id 1. addNewName is a suspend call run under runBlocking; the main looper is then
 * idled so that posted LiveData values arrive before the assertions. favourites() builds a
 * FavouriteViewModel for a user, loads it and idles, and is how the tests see whether a name was
 * stored. Each test gets a fresh backend, which is shut down afterwards.
 */
package com.belretec.messenger.support

import android.os.Looper
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite.FavouriteViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname.AddNameViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding an own name (addNewName, the add-name screen's query as its gender) against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class AddNameCoroutineTest {

    private lateinit var backend: NamesBackend

    @Before
    fun setUp() {
        backend = NamesBackend(syncRx = true)
        backend.addUser("anna@example.org", "Anna")
        backend.addUser("ben@example.org", "Ben")
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f"}]""")
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun favourites(email: String) = FavouriteViewModel(backend.repository(email)).also { it.loadFavourites(); idle() }

    @Test
    fun theAddedNameIsAmongTheUsersFavouritesAndInNoOtherGame() {
        val addName = AddNameViewModel(backend.repository("anna@example.org"))
        // The query "m" is taken as the gender, which is why Milo is expected among maleNames.
        addName.query = "m"
        runBlocking { addName.addNewName("Milo") }
        idle()
        assertEquals(false, addName.loadingState.value!!.peekContent())
        assertNull(addName.errorState.value)
        assertEquals(listOf("Milo"), favourites("anna@example.org").maleNames.value!!.map { it.name })

        val ben = GameViewModel(backend.repository("ben@example.org"))
        ben.loadGame()
        idle()
        // The other user's game still holds only id 1, so the added name reached no other game.
        assertEquals(listOf("1"), ben.nameIds)
    }

    @Test
    fun aBlankNameIsRefusedWithoutAnErrorOrAFavourite() {
        val addName = AddNameViewModel(backend.repository("anna@example.org"))
        // Two spaces with no query set; the assertions show the call ends loading without posting
        // an error or storing any favourite.
        runBlocking { addName.addNewName("  ") }
        idle()
        assertEquals(false, addName.loadingState.value!!.peekContent())
        assertNull(addName.errorState.value)
        assertEquals(false, favourites("anna@example.org").hasFemaleNames.value!!.peekContent())
    }
}
