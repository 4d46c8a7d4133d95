/*
 * Exercises a photo album screen end to end under Robolectric against PhotoStepsBackend, which
 * holds albums and uploads and opens the albums screen. openAlbum() creates one album, opens the
 * list, taps its row and returns the album fragment once the album state is loaded. pickPhoto,
 * openDetails and the menu-row helpers all build on that fragment. Tests assert on the UI and on
 * what the backend's API returns for a user. Exports are checked through the files under
 * PhotoExportPaths.directory and the paths Robolectric's media scanner shadow recorded.
 */
package com.belretec.messenger.support

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbumType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.camera.PhotoStepsCustomCameraActivity
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.JoinAlbumViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.videocreator.PhotoStepsVideoEditorActivity
import kotlinx.coroutines.runBlocking
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.ServerSocket
import kotlin.concurrent.thread
import javax.imageio.ImageIO
import org.jcodec.common.io.NIOUtils
import org.jcodec.containers.mp4.demuxer.MP4Demuxer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection

/** An album tapped in the albums list opens through the graph; a photo picked there is uploaded and shows in it. */
@RunWith(RobolectricTestRunner::class)
class PhotoStepsAlbumFragmentTest {

    /**
     * A fresh backend for each test instance, shut down in stop() together with
     * forgetFileProviderRoots.
     */
    val backend = PhotoStepsBackend()

    @After
    fun stop() {
        backend.shutdown()
        forgetFileProviderRoots()
    }

    /** Anna's album "Our baby", opened from the albums list as the program does. */
    fun openAlbum(): PhotoStepsAlbumFragment {
        // The device starts the manifest's providers with the app (Picasso's context comes from one).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // The album is created before the list opens, so the list's first load includes it.
        backend.createAlbum("anna@example.org", "Our baby")
        val screen = backend.openAlbums()
        val albums = screen.findViewById<RecyclerView>(R.id.rv_albums)
        // Exactly one row is expected, since this is the only album created for the user.
        backend.awaitMain { albums.childCount == 1 }
        albums.getChildAt(0).performClick()

        // The album opens empty: its first cell and five placeholders.
        backend.awaitMain { screen.findViewById<RecyclerView>(R.id.rv_photos)?.adapter?.itemCount == 6 }
        val photos = screen.findViewById<RecyclerView>(R.id.rv_photos)
        // findFragment walks up from the view to the fragment that owns it, so the album fragment
        // is found without a tag.
        val fragment = FragmentManager.findFragment<PhotoStepsAlbumFragment>(photos)
        // The photos list can fill before the album state arrives, so the state is awaited
        // separately before its name is read.
        backend.awaitMain { fragment.albumViewModel.albumState.value != null }
        assertEquals("Our baby", fragment.albumViewModel.albumState.value!!.name)
        return fragment
    }

    /** A photo of [bytes] picked into the album; its list, once it shows the photo. */
    private fun pickPhoto(fragment: PhotoStepsAlbumFragment, bytes: ByteArray): RecyclerView {
        // The binding exposes the photos list as fourthView with a plain view type, hence the
        // cast.
        val photos = fragment.binding.fourthView as RecyclerView
        // A temp file stands in for the chosen image and is removed when the JVM exits.
        val picked = File.createTempFile("picked", ".jpg").apply { writeBytes(bytes); deleteOnExit() }
        // Invoking the callback with the file's URI feeds the album the same result a picker would
        // return.
        AlbumFragmentCallback(fragment, 1).invoke(Uri.fromFile(picked))
        // After one upload the list holds the first cell and the photo. The empty album's 6 items,
        // the first cell plus five placeholders, become 2.
        backend.awaitMain { photos.adapter?.itemCount == 2 && photos.childCount == 2 }
        return photos
    }

    /** The picked photo tapped: its details over the album. */
    private fun openDetails(fragment: PhotoStepsAlbumFragment): PhotoDetailsFragment {
        (fragment.binding.fourthView as RecyclerView).getChildAt(1).performClick()
        val manager = fragment.requireActivity().supportFragmentManager
        // The details are added to the activity's manager, not the album's child manager. Their
        // view is awaited before the cast.
        backend.awaitMain { manager.findFragmentByTag("PhotoDetailsFragment")?.view != null }
        return manager.findFragmentByTag("PhotoDetailsFragment") as PhotoDetailsFragment
    }

    /** The album's menu opened and its [row] tapped. */
    private fun albumMenuRow(fragment: PhotoStepsAlbumFragment, row: Int) {
        // The menu sheet lands on the album's child manager. Idling runs that transaction, so the
        // tag lookup finds the sheet.
        AlbumFragmentAction(fragment, 1).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fragment.childFragmentManager.findFragmentByTag("PhotoStepsAlbumMenuFragment") as PhotoStepsAlbumMenuFragment
        sheet.requireView().findViewById<View>(row).performClick()
    }

    /** The photo details' menu opened and its [row] tapped. */
    private fun detailsMenuRow(details: PhotoDetailsFragment, row: Int) {
        // The toolbar's right button opens the details menu on the details fragment's child
        // manager.
        details.requireView().findViewById<View>(R.id.rightButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = details.childFragmentManager.findFragmentByTag("PhotoDetailsMenuFragment") as PhotoDetailsMenuFragment
        sheet.requireView().findViewById<View>(row).performClick()
    }

    @Test
    fun aPickedPhotoIsUploadedAndShowsInTheTappedAlbum() {
        val fragment = openAlbum()
        // These bytes are only stored and compared, never read as an image, so the check is byte
        // for byte.
        val bytes = byteArrayOf(-1, -40, -1, -32, 4, 5, 6)
        val photos = pickPhoto(fragment, bytes)

        val adapter = photos.adapter as AlbumPhotoAdapter
        // The first cell keeps index 0, and the photo follows it.
        assertEquals(AddPhotoItem, adapter.currentList[0])
        val photo = (adapter.currentList[1] as PhotoStepItem).photo
        // The backend must hold exactly the picked bytes at the photo's URL.
        assertArrayEquals(bytes, backend.bytes(photo.url!!))
    }

    @Test
    fun aTappedPhotoOpensItsDetailsOverTheAlbum() {
        val fragment = openAlbum()
        pickPhoto(fragment, byteArrayOf(-1, -40, -1, -32, 7))
        // single() fails unless the album holds exactly one photo, the one just picked.
        val held = (fragment.albumViewModel.photosState.value as List<*>).single() as PhotoStepsImage

        val details = openDetails(fragment)
        backend.awaitMain { details.uiState != null }
        // The details must show an image equal to the one the album holds.
        assertEquals(held, details.uiState)
        // The date view shows created_at as it is, with no reformatting.
        assertEquals(held.created_at, details.requireView().findViewById<TextView>(R.id.tv_date).text.toString())
        assertEquals("Our baby", details.photoDetailsViewModel.album!!.name)

        // The toolbar's back returns to the album.
        details.requireView().findViewById<View>(R.id.leftButton).performClick()
        backend.awaitMain { fragment.requireActivity().supportFragmentManager.findFragmentByTag("PhotoDetailsFragment") == null }
        // isResumed shows the album is back in front once the details are popped.
        assertTrue(fragment.isResumed)
    }

    @Test
    fun theSheetsInviteRowShowsTheCodeAndDisconnectsThePartnerWhoJoinedByIt() {
        val fragment = openAlbum()
        // The album's join key is what a partner enters. Below it is entered lowercased, and
        // joining must still succeed.
        val code = fragment.albumViewModel.albumState.value!!.join_key!!
        // Ben joins Anna's album by its code; her album, refreshed, has a partner.
        val benRepository = backend.repository("ben@example.org")
        // The second user joins through a JoinAlbumViewModel on their own repository, with the
        // checkbox ticked.
        val ben = JoinAlbumViewModel(benRepository)
        ben.inputText = code.lowercase()
        ben.checkboxChecked = true
        ben.joinAlbum()
        backend.awaitMain { ben.joinedAlbum.value != null }
        // onRefresh is called on the album's listener directly, standing in for a pull to refresh.
        AlbumFragmentListener(fragment, 4).onRefresh()
        backend.awaitMain { fragment.albumViewModel.albumState.value?.is_partner_connected == true }

        albumMenuRow(fragment, R.id.item_invite_partner)
        val manager = fragment.requireActivity().supportFragmentManager
        backend.awaitMain { manager.findFragmentByTag("SearchPartnerPhotoStepsFragment")?.view != null }
        val screen = manager.findFragmentByTag("SearchPartnerPhotoStepsFragment")!!.requireView()
        // The invite screen shows the join key exactly as the album state holds it, not
        // lowercased.
        assertEquals(code, screen.findViewById<TextView>(R.id.tv_code).text.toString())
        val disconnect = screen.findViewById<View>(R.id.btn_disconnect)
        assertEquals(View.VISIBLE, disconnect.visibility)

        // Disconnecting asks first; confirmed, Ben is out of the album.
        disconnect.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The disconnect button hides once the partner has been removed.
        backend.awaitMain { disconnect.visibility == View.GONE }
        // The second user's album list now comes back empty, so the album is gone for them.
        assertEquals(emptyList<Any>(), runBlocking { benRepository.api.getAllAlbums().body() })
    }

    @Test
    fun theImagePickerSheetsChoiceArrivesInTheAlbum() {
        val fragment = openAlbum()
        val photos = fragment.binding.fourthView as RecyclerView
        // The first cell opens the image picker sheet on the album's child manager.
        photos.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fragment.childFragmentManager.findFragmentByTag("PhotoStepsImagePickerMenuFragment") as PhotoStepsImagePickerMenuFragment
        // The gallery row is tapped in the sheet, but the chooser is checked on the activity,
        // where the album starts it.
        sheet.requireView().findViewById<View>(R.id.item_gallery).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The album acts on the choice: the gallery's chooser opens.
        val started = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        @Suppress("DEPRECATION")
        assertEquals("image/*", (started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.type)
    }

    @Test
    fun theSheetsDeleteRowDeletesTheAlbumAfterAskingAndReturnsToTheListWithoutIt() {
        val fragment = openAlbum()
        val activity = fragment.requireActivity()
        // Anna has a second album meanwhile.
        backend.createAlbum("anna@example.org", "Bump", PhotoStepsAlbumType.PREGNANCY)
        albumMenuRow(fragment, R.id.item_delete_album)
        shadowOf(Looper.getMainLooper()).idle()

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The list shows "Our baby" alone before Bump's reload too: wait for the list without it.
        backend.awaitMain {
            val albums = activity.findViewById<RecyclerView>(R.id.rv_albums)
            // The name check excludes a stale list, which would also have one row but show the
            // deleted album.
            albums?.childCount == 1 && albums.getChildAt(0).findViewById<TextView>(R.id.tv_album_name).text.toString() != "Our baby"
        }
        val albums = activity.findViewById<RecyclerView>(R.id.rv_albums)
        assertEquals("Bump", albums.getChildAt(0).findViewById<TextView>(R.id.tv_album_name).text.toString())
        // The server agrees: only the second album remains for the user.
        assertEquals(listOf("Bump"), runBlocking { backend.repository("anna@example.org").api.getAllAlbums().body()!!.map { it.name } })
    }

    @Test
    fun aPhotoDeletedFromItsDetailsSheetLeavesTheServerAndTheAlbum() {
        val fragment = openAlbum()
        val photos = pickPhoto(fragment, byteArrayOf(-1, -40, -1, -32, 9))
        val manager = fragment.requireActivity().supportFragmentManager
        val details = openDetails(fragment)

        // The details menu uses the same row id for delete as the album menu.
        detailsMenuRow(details, R.id.item_delete_album)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The details close; the album, reloaded, is empty again: its first cell and five placeholders.
        backend.awaitMain { manager.findFragmentByTag("PhotoDetailsFragment") == null }
        backend.awaitMain { photos.adapter?.itemCount == 6 }
        // The album id from state is used to ask the backend directly for the album's images.
        val albumId = fragment.albumViewModel.albumState.value!!.id!!
        assertEquals(emptyList<Any>(), runBlocking { backend.repository("anna@example.org").api.getAlbumImages(albumId).body() })
    }

    @Test
    fun theSheetsExportRowSavesTheAlbumsPhotosToThePictures() {
        val fragment = openAlbum()
        val bytes = byteArrayOf(-1, -40, -1, -32, 11, 12)
        pickPhoto(fragment, bytes)

        albumMenuRow(fragment, R.id.item_export_all)

        // With one photo in "Our baby", the export is expected at this fixed name ending in
        // "_1.jpg".
        val exported = File(PhotoExportPaths.directory, "Example Photo Steps Our baby_1.jpg")
        // The export runs asynchronously. Waiting until the scanner has the path ensures the file
        // is written before its bytes are read.
        backend.awaitMain { ShadowMediaScannerConnection.getSavedPaths().contains(exported.absolutePath) }
        assertArrayEquals(bytes, exported.readBytes())
    }

    @Test
    fun thePhotoDetailsSheetsExportRowSavesThePhotoToThePictures() {
        val fragment = openAlbum()
        val bytes = byteArrayOf(-1, -40, -1, -32, 21, 22)
        pickPhoto(fragment, bytes)
        val photo = (fragment.albumViewModel.photosState.value as List<*>).single() as PhotoStepsImage
        // The album keeps a copy of each photo on the device.
        backend.awaitMain { PhotoStepsUriResolver.resolve(fragment.requireContext(), "1", photo.key!!) != null }
        val details = openDetails(fragment)

        detailsMenuRow(details, R.id.item_export_all)

        val exported = File(PhotoExportPaths.directory, "Example Photo Steps Our baby_1.jpg")
        backend.awaitMain { ShadowMediaScannerConnection.getSavedPaths().contains(exported.absolutePath) }
        assertArrayEquals(bytes, exported.readBytes())
    }

    @Test
    fun theImagePickerSheetsCameraRowOpensTheCameraOnTheAlbumOnceAllowed() {
        val fragment = openAlbum()
        // The camera permission is granted up front, so the camera row starts the camera without a
        // request.
        shadowOf(fragment.requireActivity().application).grantPermissions(android.Manifest.permission.CAMERA)
        (fragment.binding.fourthView as RecyclerView).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fragment.childFragmentManager.findFragmentByTag("PhotoStepsImagePickerMenuFragment") as PhotoStepsImagePickerMenuFragment
        sheet.requireView().findViewById<View>(R.id.item_camera).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The started intent targets the camera activity and carries the whole album as the
        // "album" extra, which must equal the album's current state.
        val started = shadowOf(fragment.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(PhotoStepsCustomCameraActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(fragment.albumViewModel.albumState.value, started.getSerializableExtra("album"))
    }

    @Test
    fun aPhotoWhoseDownloadBreaksOffLeavesNoPartialFileBehind() {
        val context = RuntimeEnvironment.getApplication()
        // Port 0 lets the system choose a free port. The thread answers one request with a
        // Content-Length of 10 but only three body bytes, then closes the socket.
        ServerSocket(0).use { server ->
            // The connection drops after 3 of the photo's 10 bytes.
            thread {
                server.accept().use { socket ->
                    val request = socket.getInputStream().bufferedReader()
                    // Reads and discards the request headers up to the blank line that ends them.
                    while (request.readLine().isNotEmpty()) Unit
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 10\r\n\r\nabc".toByteArray())
                }
            }
            // The download body runs directly on the test thread against the local server, with
            // "7" and "cut.jpg" naming the target file.
            PhotoDownloader(context, "7", "cut.jpg", "http://127.0.0.1:${server.localPort}/cut.jpg", null).invokeSuspend(Unit)
        }
        // The file the downloader writes for this album id and name must not exist after the
        // cut-off download.
        assertFalse(File(context.filesDir, "photo-step-albums/7/cut.jpg").exists())
    }

    /** A real JPEG photo of [width] x [height]. */
    private fun jpeg(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
        // ImageIO encodes an all-black RGB image of the given size, so the video code gets real,
        // decodable JPEGs.
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray()

    @Test
    fun thePlayButtonOpensTheVideoEditorWhoseMenuSavesAndSharesTheVideoOfTheAlbumsPhotos() {
        val fragment = openAlbum()
        // The two photos differ in orientation, 64x48 and 48x64, so the video is built from images
        // of mixed sizes.
        val photos = pickPhoto(fragment, jpeg(64, 48))
        val second = File.createTempFile("picked", ".jpg").apply { writeBytes(jpeg(48, 64)); deleteOnExit() }
        AlbumFragmentCallback(fragment, 1).invoke(Uri.fromFile(second))
        // Three items: the first cell and the two photos.
        backend.awaitMain { photos.adapter?.itemCount == 3 }
        // Two photos show the play button; it opens the editor once the photos are on the device.
        val play = fragment.binding.firstView as ImageView
        backend.awaitMain { play.visibility == View.VISIBLE }
        play.performClick()
        val album = shadowOf(fragment.requireActivity())
        backend.awaitMain { album.peekNextStartedActivity() != null }
        // The album's start is only recorded, so the editor activity is built from that intent and
        // set up here.
        val editor = Robolectric.buildActivity(PhotoStepsVideoEditorActivity::class.java, album.nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Its OpenCV library loaded: no "Failed to initialize" dialog stands over it.
        assertNull(ShadowDialog.getLatestDialog())
        val video = editor.supportFragmentManager.findFragmentById(R.id.app_fragment) as PhotoStepsVideoFragment
        // photoFiles() must list a file for each of the two photos.
        assertEquals(2, video.photoFiles().size)

        // Opens the editor's menu sheet on the video fragment's child manager and taps the given
        // row.
        fun menuRow(row: Int) {
            video.requireView().findViewById<View>(R.id.rightButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = video.childFragmentManager.findFragmentByTag("PhotoStepsVideoEditorMenuFragment") as PhotoStepsVideoEditorMenuFragment
            sheet.requireView().findViewById<View>(row).performClick()
        }
        // Download: the video, a frame for each photo, is saved to the pictures.
        menuRow(R.id.item_download)
        val saved = File(PhotoExportPaths.directory, "Acme Photo Steps Our baby.mp4")
        backend.awaitMain { ShadowMediaScannerConnection.getSavedPaths().contains(saved.absolutePath) }
        // A totalFrames of 2 in the saved MP4, read with jcodec, means one frame per photo.
        assertEquals(2, MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(saved)).videoTracks[0].meta.totalFrames)

        // Share: the same video is sent from the cache through the app's file provider.
        menuRow(R.id.item_share)
        backend.awaitMain { shadowOf(editor).peekNextStartedActivity() != null }
        val sent = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("video/mp4", sent.type)
        @Suppress("DEPRECATION")
        val stream = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.norrifen.app.android.lillydoonamesfinderapp.fileprovider", stream.authority)
        // The shared URI's last segment names the cache file, and that file's bytes equal the
        // saved video's.
        assertEquals(video.getTempVideoFile().name, stream.lastPathSegment)
        assertArrayEquals(saved.readBytes(), video.getTempVideoFile().readBytes())
    }
}
