package com.belretec.messenger.support

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A photo steps link opens the albums list in its host, showing the albums stubs.AppBackend keeps for the user. */
@RunWith(RobolectricTestRunner::class)
class PhotoStepsAlbumsFragmentTest {

    private val backend = PhotoStepsBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aPhotoStepsLinkOpensTheUsersAlbums() {
        for ((email, name) in listOf("anna@example.org" to "Our baby", "ben@example.org" to "Ben's bump")) backend.createAlbum(email, name)
        // The app's clients on the stand-in, signed in as Anna; the graph's one repository is made anew on them.
        val screen = backend.openAlbums()

        val list = screen.findViewById<RecyclerView>(R.id.rv_albums)
        backend.awaitMain { list.adapter?.itemCount == 1 && list.childCount == 1 }
        assertEquals("Our baby", list.getChildAt(0).findViewById<TextView>(R.id.tv_album_name).text.toString())
    }
}
