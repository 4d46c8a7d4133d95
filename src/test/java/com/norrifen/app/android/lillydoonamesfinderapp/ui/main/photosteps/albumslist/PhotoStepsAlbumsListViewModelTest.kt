/*
 * Checks that the albums list view model, built on one user's repository, shows only that user's
 * albums. Two users each get one album in the shared backend. The first user's list is loaded, and
 * the test expects one name, no loading and the end of the list reached.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.albumslist

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The albums screen's list (albumsLiveData and its load state) against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class PhotoStepsAlbumsListViewModelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which stop()
     * shuts down.
     */
    private val backend = PhotoStepsBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theListShowsTheUsersAlbumsOnly() {
        for ((email, name) in listOf("anna@example.org" to "Our baby", "ben@example.org" to "Ben's bump")) backend.createAlbum(email, name)

        val list = PhotoStepsAlbumsListViewModel(backend.repository("anna@example.org"))
        list.loadAlbums()
        // loadAlbums answers asynchronously, so the value is read only after awaitMain sees it
        // set.
        backend.awaitMain { list.albumsLiveData.value != null }
        assertEquals(listOf("Our baby"), list.albumsLiveData.value!!.map { it.name })
        val state = list.albumsListStateLiveData.value!!
        assertFalse(state.isLoading)
        assertTrue(state.hasReachedEndOfList)
    }
}
