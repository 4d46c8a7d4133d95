/*
 * Checks how the editor's static builders turn lists into multipart parts. A create request goes
 * through the view model's repository to a local server, which records each form and answers with
 * a profile that echoes the sent name. The test then reads the recorded form to find the indexed
 * part names each builder produced, and checks that an empty list adds no parts.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile.vm

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.BabyBuddiesServer
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.BabyBuddiesServer.Companion.json
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A new profile as the editor sends it: every photo, target, attribute and child its own part. */
@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {

    /**
     * Every request is answered with a profile whose name is the form's name field, so the parsed
     * response shows that the name part arrived.
     */
    private val server = BabyBuddiesServer { _, form -> json("""{"user_id":1,"name":"${form["name"]}"}""") }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theListsGoOutAsIndexedPartsOfTheCreateRequest() {
        // A temporary file whose text is jpeg; the server sees that text as the images[0] part.
        val photo = File.createTempFile("photo", ".jpg").apply { writeText("jpeg") }
        val text = { value: String -> value.toRequestBody() }
        val viewModel = EditProfileViewModel(server.repository)

        // The text parts go in the API's positional order, and null is passed for the optional
        // parts this test does not check.
        val profile = viewModel.repository.api.createBBProfile(
            text("Kim"), text("DE"), text("52.5"), text("13.4"), text("10115"), text("20"), null, null, null,
            text("false"), null, null, null,
            EditProfileViewModel.buildImageParts(listOf(photo)),
            EditProfileViewModel.buildChildParts(listOf(2019)),
            EditProfileViewModel.buildTargetParts(listOf(4, 9)),
            EditProfileViewModel.buildAttributeParts(emptyList())
        ).blockingGet()

        assertEquals("Kim", profile.name)
        val form = server.requests.single().second
        assertEquals("jpeg", form["images[0]"])
        assertEquals("2019", form["children[0]"])
        assertEquals(listOf("4", "9"), listOf(form["targets[0]"], form["targets[1]"]))
        // An empty attribute list produces no part whose name starts with attributes.
        assertEquals(false, form.keys.any { it.startsWith("attributes") })
    }
}
