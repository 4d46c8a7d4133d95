/*
 * Exercises the family game's rules end to end. NamesBackend with synchronous Rx holds four users,
 * and each is logged in to get its id and has its own repository. seed posts one family per user
 * with a location, a pregnancy flag and targets. Tests drive FamilyGameViewModel and
 * ReportBBProfileViewModel as one user and compare the user ids of the profiles that user's game
 * loads with expected lists built from names through the ids map. Reacting, filtering and
 * reporting each change what later game loads return.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies

import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.ReportContext
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBaseResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.reportprofile.ReportBBProfileViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The baby-buddies rules against stubs.AppBackend's family game, through the view models. */
@RunWith(RobolectricTestRunner::class)
class BabyBuddiesRulesTest {

    /**
     * syncRx = true lets each test read a view model's state straight after calling it, with no
     * wait.
     */
    private val backend = NamesBackend(syncRx = true)
    private val names = listOf("ann", "ben", "cat", "dan")
    /**
     * Property initializers run in order, so the backend exists before each name is added, logged
     * in and mapped to its id.
     */
    private val ids = names.associateWith { name -> backend.addUser("$name@x.de", name); login("$name@x.de") }
    /**
     * Each user gets a repository bound to their own account, so the view models act as that user.
     */
    private val repos = names.associateWith { backend.repository("$it@x.de") }

    /** The user's id, from the login's data. */
    private fun login(email: String): Long = backend.login(email).get("id").asLong

    @After
    fun stop() = backend.shutdown()

    /**
     * Turns names into the ids the game returns, keeping list order, so expected and loaded lists
     * compare directly.
     */
    private fun List<String>.shown(): List<Long?> = map { id(it) }

    private fun id(name: String): Long = ids.getValue(name)

    /**
     * Ann, Ben and Dan sit within a few kilometres of each other, while Cat is about 500 km away.
     * Only Ben and Cat are pregnant, and both carry target 4.
     */
    private fun seed() = backend.post(
        "/_stub/families",
        "[" + listOf(
            """{"user_id":${id("ann")},"name":"Ann","latitude":52.52,"longitude":13.40}""",
            """{"user_id":${id("ben")},"name":"Ben","latitude":52.50,"longitude":13.45,"is_pregnant":true,"targets":[{"id":4}]}""",
            """{"user_id":${id("cat")},"name":"Cat","latitude":48.14,"longitude":11.58,"is_pregnant":true,"targets":[{"id":4}]}""",
            """{"user_id":${id("dan")},"name":"Dan","latitude":52.53,"longitude":13.38,"is_pregnant":false}"""
        ).joinToString(",") + "]"
    )

    private fun gameOf(name: String): List<Long?> {
        val game = FamilyGameViewModel(repos.getValue(name))
        game.loadFamiliesInitial()
        // loadFamiliesInitial publishes the loaded profiles in reactionState as a one-shot, and
        // take() unwraps it.
        return ((game.reactionState.value as OneShot).take() as ProfileBaseResponse).profiles.map { it.user_id }
    }

    @Test
    fun aLikeBothWaysMakesAMatch() {
        seed()
        val ann = FamilyGameViewModel(repos.getValue("ann"))
        // A one-sided like leaves errorState null.
        ann.reactToFamily(id("ben"), true)
        assertNull(ann.errorState.value)

        val ben = FamilyGameViewModel(repos.getValue("ben"))
        ben.reactToFamily(id("ann"), true)
        // When the like is mutual, errorState carries a one-shot holding the other family's
        // profile.
        val match = (ben.errorState.value as OneShot).take() as ProfileBabyBuddiesResponse
        assertEquals(id("ann"), match.user_id)
        // The match also appears in the other user's match list, read through the API directly.
        assertEquals(listOf(id("ben")), repos.getValue("ann").api.getFamilyGameMatches().blockingGet().map { it.user_id })
        // Reacted families leave the game.
        assertEquals(listOf("cat", "dan").shown(), gameOf("ann"))
    }

    @Test
    fun aSavedFilterNarrowsTheProfilesShown() {
        seed()
        // With no filter the game lists every other family, even Cat at about 500 km.
        assertEquals(listOf("ben", "cat", "dan").shown(), gameOf("ann"))
        val filter = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("radius", "50").addFormDataPart("is_pregnant", "true").build()
        // applyBBFilters is a suspend call, so runBlocking waits for the filter to be saved.
        runBlocking { repos.getValue("ann").api.applyBBFilters(filter) }

        // Radius 50 drops Cat at about 500 km, and is_pregnant true drops Dan, leaving only Ben.
        assertEquals(listOf("ben").shown(), gameOf("ann"))
    }

    @Test
    fun aReportedProfileLeavesTheGame() {
        seed()
        val cat = Gson().fromJson("""{"user_id":${id("cat")}}""", ProfileBabyBuddiesResponse::class.java)
        // The report call returns null here, which the test takes as the report succeeding.
        assertNull(runBlocking { ReportBBProfileViewModel(repos.getValue("ann")).reportBabyBuddyProfile(cat, ReportContext("spam")) })

        // Cat leaves Ann's game while the unreported families stay.
        assertEquals(listOf("ben", "dan").shown(), gameOf("ann"))
        // Both ways: the reported family no longer sees the reporter either.
        assertEquals(listOf("ben", "dan").shown(), gameOf("cat"))
    }
}
