package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.album

import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.uploadAlbumImage
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.ImageSource
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbumType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.CreateNewAlbumViewModel
import java.io.File
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.JoinAlbumViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A photo uploaded through the album's view model, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class PhotoStepsAlbumViewModelTest {
    private val backend = PhotoStepsBackend()
    /**
     * This signs up and signs in Anna. The album tests that follow act as her.
     */
    private val repository = backend.repository("anna@example.org")

    @After
    fun stop() = backend.shutdown()

    private fun openAlbum(): PhotoStepsAlbumViewModel {
        val create = CreateNewAlbumViewModel(repository)
        create.albumName = "First year"
        create.albumType = PhotoStepsAlbumType.BABY
        create.createAlbum()
        backend.awaitMain { create.albumResult.value != null }
        val viewModel = PhotoStepsAlbumViewModel(repository)
        // The loaded album is chosen by the id that the create call returned.
        viewModel.selectedAlbum = create.albumResult.value!!.id
        viewModel.loadAlbum()
        // Both states are awaited, because `loadAlbum` fills the album and its photos separately.
        backend.awaitMain { viewModel.albumState.value != null && viewModel.photosState.value != null }
        return viewModel
    }

    @Test
    fun anUploadedPhotoShowsInItsAlbum() {
        val viewModel = openAlbum()
        // A new album has no photos.
        assertEquals(emptyList<Any>(), viewModel.photosState.value)
        // These bytes are stored in a temp file. The server has to give back exactly the same
        // bytes for the stored photo.
        val bytes = byteArrayOf(-1, -40, -1, -32, 1, 2, 3)
        val file = File.createTempFile("step", ".jpg").apply { writeBytes(bytes); deleteOnExit() }

        // `runBlocking` waits only for the upload call. The photo list refresh is awaited on its
        // own below.
        runBlocking { viewModel.uploadAlbumImage(file, ImageSource.CAMERA) }
        backend.awaitMain { (viewModel.photosState.value as List<*>).isNotEmpty() }

        val photo = (viewModel.photosState.value as List<*>).single() as PhotoStepsImage
        assertArrayEquals(bytes, backend.bytes(photo.url!!))
        // `_uploadFlow` holds true after a successful upload.
        assertEquals(true, viewModel._uploadFlow.value!!.value)
        // The uploaded photo also becomes the album's `image_url`.
        assertEquals(photo.url, viewModel.albumState.value!!.image_url)
    }

    @Test
    fun anEmptyPhotoIsRefusedWithTheServersMessage() {
        val viewModel = openAlbum()
        // The temp file is left at zero bytes, so the server refuses it.
        val file = File.createTempFile("empty", ".jpg").apply { deleteOnExit() }

        runBlocking { viewModel.uploadAlbumImage(file, ImageSource.GALLERY) }

        // A refused upload sets `_uploadFlow` to false. The server's message arrives as an
        // ErrorMessage on `_uploadErrorFlow`.
        assertEquals(false, viewModel._uploadFlow.value!!.value)
        assertEquals("The image is empty", (viewModel._uploadErrorFlow.value!!.value as ErrorMessage).message)
        // The refusal leaves the album without a cover.
        assertNull(viewModel.albumState.value!!.image_url)
    }

    @Test
    fun aPartnersDeleteOnlyTakesThePartnerOutOfTheAlbum() {
        val annas = openAlbum()
        // Ben is signed up as a second user with his own token.
        val benRepository = backend.repository("ben@example.org")
        val join = JoinAlbumViewModel(benRepository)
        // Ben joins with the join key of Anna's album, with the checkbox ticked.
        join.inputText = annas.albumState.value!!.join_key!!
        join.checkboxChecked = true
        join.joinAlbum()
        backend.awaitMain { join.joinedAlbum.value != null }
        val bens = PhotoStepsAlbumViewModel(benRepository)
        bens.selectedAlbum = annas.selectedAlbum
        // `fetchAlbum` is suspending, so Ben's album is in place before he deletes it.
        runBlocking { bens.fetchAlbum() }

        // Done, the screen is told to close.
        runBlocking {
            // UNDISPATCHED starts the collector at once, so it is already waiting on
            // `albumDeleted` when `deleteAlbum` emits.
            val deleted = async(start = CoroutineStart.UNDISPATCHED) { bens.albumDeleted.first() }
            bens.deleteAlbum()
            // The wait fails after 5 seconds if `albumDeleted` never emits.
            withTimeout(5000) { deleted.await() }
        }

        // Ben no longer has any album.
        assertEquals(emptyList<Any>(), runBlocking { benRepository.api.getAllAlbums().body() })
        // Anna still has her one album, and it no longer shows a partner connected.
        val kept = runBlocking { repository.api.getAllAlbums().body() }!!.single()
        assertEquals("First year", kept.name)
        assertEquals(false, kept.is_partner_connected)
    }
}
