/*
 * Runs the profile editor end to end against a local backend. One test edits an existing profile
 * reached from the buddies' menu preview, and the other creates a new profile from the home
 * screen's ad. Each test seeds users and families through the backend's stub endpoints, signs in,
 * and builds the editor from the intent the previous screen started. It then waits on the main
 * thread until the form's view model holds data, changes a field, and taps the toolbar's right
 * button to save. Afterwards the saved profile is read back through a synchronous ContentService,
 * and the editor's result or next started activity is checked.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile

import android.app.Activity
import android.view.View
import com.belretec.messenger.support.BBProfilePreviewFragment
import com.belretec.messenger.support.BabyBuddiesRoute
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.ActionAds
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile editor, opened by the own profile's preview from the buddies' menu, saving through the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {

    /**
     * One backend per test instance: JUnit creates a new instance for each test, and the After
     * method shuts this one down.
     */
    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theEditorLoadsTheOwnProfileAndSavesTheChangedForm() {
        backend.addUser("firstname" to "Anna")
        val anna = backend.login("anna@example.org").get("id").asLong
        // Two families are seeded: the signed-in user's own, with target 4, and one under another
        // user id, with target 7. Both sets of targets then show up in the editor's configuration.
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf","motto":"Draußen","zip":"10115",
            "latitude":52.5,"longitude":13.4,"radius":30,"targets":[{"id":4,"title":"Spielplatz"}]},
            {"user_id":9001,"name":"Familie Berg","targets":[{"id":7,"title":"Schwimmen"}]}]""")
        backend.signIn()
        BabyBuddiesRoute.storeOwnProfile(backend)

        val preview = BabyBuddiesRoute.openFromMenu { firstNavRow }
        val fragment = preview.supportFragmentManager.findFragmentByTag("profilePreview") as BBProfilePreviewFragment
        // The photo view's click starts the editor. Its intent, rather than a new one, is used
        // below, so the editor gets the preview's extras, including status "old".
        fragment.binding.thirdPhotoView.performClick()
        val opened = shadowOf(preview).nextStartedActivity
        assertEquals("old", opened.getStringExtra("status"))
        val editor = Robolectric.buildActivity(EditProfileActivity::class.java, opened).setup().get()
        val form = editor.getProfileViewModel()
        // awaitMain keeps the main thread running until the condition holds and returns whether it
        // did, so the existing profile has reached the form before anything is read.
        assertTrue(backend.awaitMain { form.request.name == "Familie Wolf" })
        // The configuration offers both families' targets; the profile's own is selected.
        assertEquals(listOf(4 to true, 7 to false), form.uploadedPhotos.map { (it as TargetResponse).id to it.selected })
        assertEquals(30, form.request.radius)

        // As the form's pages would, then the toolbar's save.
        form.request.motto = "Immer draußen"
        // The toolbar's right button saves, and the editor finishing is the sign that the save
        // call came back.
        editor.findViewById<View>(R.id.rightButton).performClick()
        assertTrue(backend.awaitMain { editor.isFinishing })
        val api = backend.syncRetrofit(backend.token("anna@example.org")).create(ContentService::class.java)
        val saved = api.getMyProfile().blockingGet().data!!
        // Only the motto was changed, so name, zip and radius come back as seeded and the motto
        // comes back as edited.
        assertEquals(listOf("Familie Wolf", "Immer draußen", "10115", 30), listOf(saved.name, saved.motto, saved.zip, saved.radius))
        // Only the selected target 4 is saved, not target 7, which the form also offered.
        assertEquals(listOf(4), saved.targets!!.map { it.id })
        // After saving, the editor starts a screen with screenType profile_preview.
        assertEquals("profile_preview", shadowOf(editor).nextStartedActivity.getStringExtra("screenType"))
    }

    @Test
    fun theNewProfileAdOpensTheEditorThatCreatesTheProfileAndRefreshesTheGame() {
        // The user is seeded with has_baby_buddies false, and the home screen's ad then opens the
        // editor with status "new".
        backend.addUser("firstname" to "Anna", "has_baby_buddies" to false)
        backend.post("/_stub/families", """[{"user_id":9001,"name":"Familie Berg"}]""")
        backend.signIn()

        val home = Robolectric.buildActivity(BabyBuddiesRoute.Home::class.java).setup().get()
        home.handleActionAds(ActionAds.BABY_BUDDIES)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals("new", opened.getStringExtra("status"))
        val editor = Robolectric.buildActivity(EditProfileActivity::class.java, opened).setup().get()
        val form = editor.getProfileViewModel()
        // A new profile loads nothing: the form is ready once the configuration is there.
        assertTrue(backend.awaitMain { form.nameState.value != null })
        // The progress overlay is gone once the form is ready.
        assertEquals(View.GONE, editor.binding!!.progressLayout.visibility)

        form.request.name = "Familie Neu"
        editor.findViewById<View>(R.id.rightButton).performClick()
        assertTrue(backend.awaitMain { editor.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The result intent's type asks the caller to refresh the game after a profile was
        // created.
        assertEquals("refreshGame", shadowOf(editor).resultIntent.getStringExtra("type"))
        val api = backend.syncRetrofit(backend.token("anna@example.org")).create(ContentService::class.java)
        assertEquals("Familie Neu", api.getMyProfile().blockingGet().data!!.name)
    }
}
