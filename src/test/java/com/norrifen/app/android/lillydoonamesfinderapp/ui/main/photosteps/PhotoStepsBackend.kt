package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps

import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.DeepLinkRouter
import com.belretec.messenger.support.PhotoStepsApi
import com.belretec.messenger.support.PreferenceStore
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.PhotoStepsService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbumType
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.CreateNewAlbumViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * stubs.AppBackend with signed-up users; [repository] gives the photo-steps repository as one of them,
 * [openAlbums] the albums list as a photo steps link opens it for one of them.
 */
class PhotoStepsBackend : SignedInBackend(apiProperty = false) {

    class Home : BaseNavigationActivity()

    /** Signs up and signs in [email]; the repository sends that user's token, as the app's interceptor does. */
    fun repository(email: String): PhotoStepsApi {
        addUser("firstname" to email.substringBefore('@'), email = email)
        return PhotoStepsApi(retrofitAs(token(email)).create(PhotoStepsService::class.java))
    }

    /** [email]'s album [name] of [type], made as the new-album form makes it (terms accepted). */
    fun createAlbum(email: String, name: String, type: PhotoStepsAlbumType = PhotoStepsAlbumType.BABY): PhotoStepsAlbum {
        val create = CreateNewAlbumViewModel(repository(email))
        create.albumName = name
        create.albumType = type
        create.checkboxChecked = true
        create.onInputChanged()
        create.createAlbum()
        awaitMain { create.albumResult.value != null }
        return create.albumResult.value!!
    }

    /** The app's clients on the stand-in, signed in as [email] (the graph's one repository is made anew on them); a photo steps link opens the albums list. */
    fun openAlbums(email: String = "anna@example.org"): ModularScreenHolderActivity {
        System.setProperty("norrifen.api.url", "http://${api.host}:${api.port}")
        PreferenceStore.putPref(token(email), "user_access_token")
        val home = Robolectric.buildActivity(Home::class.java).get()
        DeepLinkRouter().route(home, "nurseryapp://photosteps/album", null, false)
        return Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** Also drops the app's clients' setting that [openAlbums] gave. */
    override fun shutdown() {
        System.clearProperty("norrifen.api.url")
        super.shutdown()
    }

    override fun awaitMain(done: () -> Boolean) = super.awaitMain(done).also { check(it) { "timed out" } }
}
