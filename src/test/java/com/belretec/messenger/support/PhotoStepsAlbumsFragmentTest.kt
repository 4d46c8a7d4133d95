package com.belretec.messenger.support

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbumType
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.CreateNewAlbumViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A photo steps link opens the albums list in its host, showing the albums stubs.AppBackend keeps for the user. */
@RunWith(RobolectricTestRunner::class)
class PhotoStepsAlbumsFragmentTest {

    class NavigationHost : BaseNavigationActivity()

    private val backend = PhotoStepsBackend()

    @After
    fun stop() {
        System.clearProperty("norrifen.api.url")
        backend.shutdown()
    }

    @Test
    fun aPhotoStepsLinkOpensTheUsersAlbums() {
        for ((email, name) in listOf("anna@example.org" to "Our baby", "ben@example.org" to "Ben's bump")) {
            val create = CreateNewAlbumViewModel(backend.repository(email))
            create.albumName = name
            create.albumType = PhotoStepsAlbumType.BABY
            create.checkboxChecked = true
            create.onInputChanged()
            create.createAlbum()
            backend.awaitMain { create.albumResult.value != null }
        }
        // The app's clients on the stand-in, signed in as Anna; the graph's one repository is made anew on them.
        System.setProperty("norrifen.api.url", "http://${backend.api.host}:${backend.api.port}")
        PreferenceStore.putPref(backend.token("anna@example.org"), "user_access_token")

        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        DeepLinkRouter().route(home, "nurseryapp://photosteps/album", null, false)
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_albums)
        backend.awaitMain { list.adapter?.itemCount == 1 && list.childCount == 1 }
        assertEquals("Our baby", list.getChildAt(0).findViewById<TextView>(R.id.tv_album_name).text.toString())
    }
}
