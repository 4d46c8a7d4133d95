/*
 * Drives album creation and joining through the view models against one shared backend.
 * createAlbum fills and submits the form with the first user's repository. A second user's
 * JoinAlbumViewModel then submits the album's join key, and the albums list is read for that
 * second user. On the happy path the same album, now with a partner connected, appears in the
 * partner's list. A wrong code leaves no joined album and an empty list. Each asynchronous result
 * is awaited with awaitMain before it is read.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbumType
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.albumslist.PhotoStepsAlbumsListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An album created by one user and joined by its code by another, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class JoinAlbumViewModelTest {
    private val backend = PhotoStepsBackend()

    @After
    fun stop() = backend.shutdown()

    /**
     * Fills every field, checks that onInputChanged marks the form valid, then creates the album
     * and returns it once albumResult is set.
     */
    private fun createAlbum(): PhotoStepsAlbum {
        val create = CreateNewAlbumViewModel(backend.repository("anna@example.org"))
        create.albumName = "Our baby"
        create.albumType = PhotoStepsAlbumType.BABY
        create.checkboxChecked = true
        create.onInputChanged()
        // Asserts that the form is valid before submitting, so a failure here points at validation
        // rather than at creation.
        assertEquals(true, create.albumState.value)
        create.createAlbum()
        backend.awaitMain { create.albumResult.value != null }
        return create.albumResult.value!!
    }

    @Test
    fun aPartnerJoinsTheAlbumByItsCodeAndSeesItInTheList() {
        val album = createAlbum()
        assertEquals(PhotoStepsAlbumType.BABY, album.type)
        assertEquals(false, album.is_partner_connected)

        val partner = backend.repository("ben@example.org")
        val join = JoinAlbumViewModel(partner)
        // The key is lowercased and padded with spaces, so this join succeeds only if the input is
        // trimmed and the key matched without regard to case.
        join.inputText = " ${album.join_key!!.lowercase()} "
        join.checkboxChecked = true
        join.onInputChanged()
        assertEquals(true, join.submitEnabled.value)
        join.joinAlbum()
        backend.awaitMain { join.joinedAlbum.value != null }
        assertEquals(album.id, join.joinedAlbum.value!!.id)
        assertEquals(true, join.joinedAlbum.value!!.is_partner_connected)

        val list = PhotoStepsAlbumsListViewModel(partner)
        list.loadAlbums()
        backend.awaitMain { list.albumsState.value != null }
        assertEquals(listOf("Our baby"), (list.albumsState.value as List<*>).map { (it as PhotoStepsAlbum).name })
    }

    @Test
    fun aWrongCodeJoinsNothing() {
        createAlbum()
        val partner = backend.repository("ben@example.org")
        val join = JoinAlbumViewModel(partner)
        // joinAlbum is called without the checkbox or onInputChanged, and the test waits only for
        // errorLiveData before checking that nothing was joined.
        join.inputText = "NOCODE"
        join.joinAlbum()
        backend.awaitMain { join.errorLiveData.value != null }
        assertNull(join.joinedAlbum.value)

        val list = PhotoStepsAlbumsListViewModel(partner)
        list.loadAlbums()
        backend.awaitMain { list.albumsState.value != null }
        // The second user joined nothing, so their list arrives as an empty list rather than
        // staying null.
        assertTrue((list.albumsState.value as List<*>).isEmpty())
    }
}
