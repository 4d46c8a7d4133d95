/*
 * Runs ReportBBProfileViewModel's report call against a server that removes a reported family from
 * the shared families list. The server rejects a blank reason with a 422 and accepts any block. A
 * FamilyGameViewModel on the same repository then lists what is left, which ties the report to the
 * game list. Each report runs to completion inside runBlocking. The returned error is null on
 * success, or carries the server's message, description and status code.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.reportprofile

import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.ReportContext
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBaseResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.BabyBuddiesServer
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.BabyBuddiesServer.Companion.json
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reporting a profile: a reported match is blocked too, and a reported profile leaves the game. */
@RunWith(RobolectricTestRunner::class)
class ReportBBProfileViewModelTest {

    /**
     * The families the list endpoint returns. A successful report removes its id; a failed one
     * leaves it in place.
     */
    private val families = mutableListOf(3L, 4L, 5L)

    private val server = BabyBuddiesServer { path, form ->
        when {
            path.startsWith("family/report/") ->
                if (form["context"].isNullOrBlank()) {
                    json("""{"message":"Reason missing","description":"Pick a reason"}""", 422)
                } else {
                    // The id is the last path segment, so family/report/4 removes 4.
                    families.remove(path.substringAfterLast('/').toLong())
                    json("""{"message":"reported"}""")
                }
            path.startsWith("family/block/") -> json("""{"message":"blocked"}""")
            path == "family/list" ->
                json("""{"total_count":${families.size},"profiles":[${families.joinToString(",") { """{"user_id":$it}""" }}]}""")
            else -> json("{}", 404)
        }
    }
    private val viewModel = ReportBBProfileViewModel(server.repository)

    @After
    fun stop() = server.shutdown()

    /**
     * Builds a profile from JSON with Gson. Fields absent from the JSON, such as match_id for user
     * 3, are left unset.
     */
    private fun profile(json: String) = Gson().fromJson(json, ProfileBabyBuddiesResponse::class.java)

    @Test
    fun aReportedMatchIsBlockedAndTheProfileLeavesTheGameList() {
        // User 4 has a match_id, so the report is followed by a block of the same id.
        val error = runBlocking { viewModel.reportBabyBuddyProfile(profile("""{"user_id":4,"match_id":11}"""), ReportContext("spam")) }

        assertNull(error)
        assertEquals(listOf("family/report/4", "family/block/4"), server.paths())
        // The reason is sent as the form field context.
        assertEquals("spam", server.requests[0].second["context"])

        val game = FamilyGameViewModel(server.repository)
        game.loadFamiliesInitial()
        val list = (game.reactionState.value as OneShot).take() as ProfileBaseResponse
        // Family 4 is gone, because the report changed the list the game loads.
        assertEquals(listOf(3L, 5L), list.profiles.map { it.user_id })
    }

    @Test
    fun aReportOfAProfileThatIsNoMatchIsNotBlockedAndAFailureGivesTheServersMessage() {
        assertNull(runBlocking { viewModel.reportBabyBuddyProfile(profile("""{"user_id":3}"""), ReportContext("fake")) })
        assertEquals(listOf("family/report/3"), server.paths())

        // With an empty reason the server answers 422, so the returned error is not null.
        val error = runBlocking { viewModel.reportBabyBuddyProfile(profile("""{"user_id":5,"match_id":2}"""), ReportContext("")) }!!
        assertEquals("Reason missing", error.message)
        assertEquals("Pick a reason", error.description)
        assertEquals(422, error.code)
        // No block follows the failed report, even though user 5 has a match_id.
        assertEquals(listOf("family/report/3", "family/report/5"), server.paths())
    }
}
