/*
 * Checks `AddNameViewModel.searchNames` against NamesBackend's name suggestions. Matching is by
 * the start of the name, filtered by `query`. NamesBackend is built without `syncRx` here, so
 * results arrive on other threads. Each search is therefore awaited by polling `resultState` while
 * the main looper is idled. Both waits share one deadline, 10 seconds from the first search.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname

import android.os.Looper
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The add-name screen's search through AddNameViewModel against stubs.AppBackend's suggestions. */
@RunWith(RobolectricTestRunner::class)
class AddNameSearchTest {

    private val backend = NamesBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun suggestsTheNamesOfTheChosenGenderThatBeginWithTheText() {
        backend.addUser("anna@example.org", "Anna")
        backend.post("/_stub/names", """[{"name":"Anna","gender":"f"},{"name":"Anton","gender":"m"},{"name":"Bea","gender":"f"}]""")
        val viewModel = AddNameViewModel(backend.repository("anna@example.org"))
        viewModel.searchNames("an")
        // This deadline is not reset before the second wait, so both searches together must finish
        // within it.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.resultState.value == null && System.currentTimeMillis() < end) {
            // `idleFor` runs main-looper tasks that are due. The short sleep gives the background
            // threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        }
        // "an" matches Anna but not Anton under the default `query`, and Bea does not start with
        // it.
        assertEquals(listOf("Anna"), viewModel.resultState.value)

        // `query` "mf" lets both genders through. Searching "AN" in capitals still finds Anna and
        // Anton, so the prefix match ignores case.
        viewModel.query = "mf"
        // The result is cleared so that the loop below waits for the new search and not the old
        // one.
        viewModel.resultState.value = null
        viewModel.searchNames("AN")
        while (viewModel.resultState.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        }
        assertEquals(listOf("Anna", "Anton"), viewModel.resultState.value)
    }
}
