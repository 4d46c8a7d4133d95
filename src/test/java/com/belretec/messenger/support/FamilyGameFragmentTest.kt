package com.belretec.messenger.support

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A baby buddies link opens the family game on the families stubs.AppBackend holds; its like button (as a finger taps it) likes the top card, and a like both ways a match, celebrated, with the way on to its chat. */
@RunWith(RobolectricTestRunner::class)
class FamilyGameFragmentTest {

    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    private fun idOf(email: String): Long = backend.login(email).get("id").asLong

    private fun api(email: String): ContentService = backend.syncRetrofit(backend.token(email)).create(ContentService::class.java)

    /** Anna, who disliked the one other family, opens the game: it has no families left. */
    private fun gameAfterADislike(): FamilyGameFragment {
        backend.addUser("firstname" to "Anna")
        val anna = idOf("anna@example.org")
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf"},{"user_id":9001,"name":"Familie Berg"}]""")
        api("anna@example.org").reactFamily(MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("reaction", "0").addFormDataPart("family_id", "9001").build()).blockingGet()
        backend.signIn()

        val (_, game) = BabyBuddiesRoute.openGame()
        backend.awaitMain { game.viewModel.dataState.value != null }
        assertEquals(emptyList<String?>(), game.adapter.items.map { it.name })
        return game
    }

    /** Anna opens the game on Ben's family ([benFirst]: as the top card), who liked hers, and Familie Kern, who did not. */
    private fun annasGameWithBensLike(benFirst: Boolean): Triple<ModularScreenHolderActivity, FamilyGameFragment, Long> {
        backend.addUser("firstname" to "Anna")
        backend.addUser("firstname" to "Ben", email = "ben@example.org")
        val anna = idOf("anna@example.org")
        val ben = idOf("ben@example.org")
        val berg = """{"user_id":$ben,"name":"Familie Berg","description":"Zwei Kinder"}"""
        val kern = """{"user_id":9001,"name":"Familie Kern"}"""
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf"},${if (benFirst) "$berg,$kern" else "$kern,$berg"}]""")
        // Ben liked Anna's family already.
        api("ben@example.org").reactFamily(MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("reaction", "1").addFormDataPart("family_id", anna.toString()).build()).blockingGet()
        backend.signIn()
        // The graph's one content repository is made anew on the app's client, which the setting points here.
        val mapper = NotificationRepository.markReadMapper
        MarkReadMapper::class.java.getDeclaredField("creator").apply { isAccessible = true }.set(mapper, ContentServiceFactory.INSTANCE)
        MarkReadMapper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(mapper, null)

        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val (screen, game) = BabyBuddiesRoute.openGame()
        val cards = screen.findViewById<RecyclerView>(R.id.gameFamilyRecycler)
        backend.awaitMain { cards.adapter?.itemCount == 2 && cards.childCount > 0 }
        return Triple(screen, game, ben)
    }

    private fun celebrationTitle(screen: ModularScreenHolderActivity): String {
        val graph = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        backend.awaitMain { graph.primaryNavigationFragment is FamilyCelebrationFragment }
        return graph.primaryNavigationFragment!!.requireView().findViewById<TextView>(R.id.title).text.toString()
    }

    @Test
    fun theGameShowsTheServersFamiliesAndItsLikeButtonLikes() {
        val (screen, game, ben) = annasGameWithBensLike(benFirst = true)
        val cards = screen.findViewById<RecyclerView>(R.id.gameFamilyRecycler)
        assertEquals(listOf("Familie Berg", "Familie Kern"), game.adapter.items.map { it.name })
        val top = cards.findViewHolderForAdapterPosition(0)!!
        assertEquals("Familie Berg", top.itemView.findViewById<TextView>(R.id.familyCardName).text.toString())
        assertEquals("Zwei Kinder", top.itemView.findViewById<TextView>(R.id.familyCardDescription).text.toString())
        // The top card is opaque: the card beneath doesn't show through it.
        assertEquals(0xFF, android.graphics.Color.alpha((top.itemView.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor))

        // A finger on the like button's word, through the window.
        touch(ArrayList<View>().also { game.binding.secondPhotoView.findViewsWithText(it, "Like", View.FIND_VIEWS_WITH_TEXT) }.single())

        val matches = { api("anna@example.org").getFamilyGameMatches().blockingGet().map { it.user_id } }
        backend.awaitMain { matches() == listOf(ben) }
        assertEquals(listOf(ben), matches())
        assertEquals(listOf("Familie Kern"), game.adapter.items.map { it.name })

        // The match shows its celebration over the game; its send-message button opens the match's chat.
        assertEquals("A match with Familie Berg!", celebrationTitle(screen))
        val graph = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        val celebration = graph.primaryNavigationFragment!!.requireView()
        celebration.findViewById<View>(R.id.sendMessage).performClick()
        val chat = Robolectric.buildActivity(BestChatActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals(ben.toInt(), chat.matchUserId)
        assertEquals(api("anna@example.org").getFamilyGameMatches().blockingGet().single().match_id, chat.chatId)
        // Keep swiping: the game anew, without the matched family.
        celebration.findViewById<View>(R.id.keepLooking).performClick()
        backend.awaitMain { (graph.primaryNavigationFragment as? FamilyGameFragment)?.adapter?.items?.isNotEmpty() == true }
        assertEquals(listOf("Familie Kern"), (graph.primaryNavigationFragment as FamilyGameFragment).adapter.items.map { it.name })
    }

    @Test
    fun theSuperLikeButtonSuperLikesTheTopFamilyAndAMutualOneIsAMatch() {
        val (screen, game) = annasGameWithBensLike(benFirst = false)
        val superLike = { touch(ArrayList<View>().also { game.binding.progress.findViewsWithText(it, "Super like", View.FIND_VIEWS_WITH_TEXT) }.single()) }
        val list = { api("anna@example.org").getFamiliesInitial().blockingGet().profiles.map { it.name } }

        // Familie Kern, who has not liked Anna's: the super like goes to the server and the next family is on top.
        superLike()
        backend.awaitMain { list() == listOf("Familie Berg") }
        assertEquals(listOf("Familie Berg"), list())
        assertEquals(listOf("Familie Berg"), game.adapter.items.map { it.name })

        // Familie Berg, who liked Anna's: the super like is a match, celebrated.
        superLike()
        assertEquals("A match with Familie Berg!", celebrationTitle(screen))
        assertEquals(emptyList<String?>(), list())
    }

    @Test
    fun aRefusedSuperLikeShowsTheServersMessageAndNoMatch() {
        val (screen, game) = annasGameWithBensLike(benFirst = true)
        val gone = game.adapter.items.first().copy(user_id = 4242)
        game.viewModel.viewModelScope.launch { superLikeCoroutine(gone, game.viewModel) }

        assertEquals("Unknown family", awaitSnackbar(game.requireView(), "Unknown family").text)
        assertEquals(FamilyGameFragment::class.java, screen.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment!!.javaClass)
    }

    @Test
    fun aSuperLikeThatCannotReachTheServerShowsAnError() {
        val (_, game) = annasGameWithBensLike(benFirst = true)
        backend.backend.shutdown()
        game.viewModel.viewModelScope.launch { superLikeCoroutine(game.adapter.items.first(), game.viewModel) }

        awaitSnackbar(game.requireView())
    }

    @Test
    fun startingAgainBringsBackTheDislikedFamilies() {
        val game = gameAfterADislike()

        // The empty game's "start again" clears the dislikes on the server and loads the families again.
        game.binding.okButton.secondButton.performClick()
        backend.awaitMain { game.adapter.items.isNotEmpty() }
        assertEquals(listOf("Familie Berg"), game.adapter.items.map { it.name })
    }

    @Test
    fun theMenusResetRowClearsTheDislikesOnceConfirmed() {
        val game = gameAfterADislike()

        // The menu's reset row asks first; dismissed, nothing changes; confirmed, the dislikes are cleared.
        val resetRow = {
            BabyBuddiesRoute.openMenu(game).binding.sixthNavRow.performClick()
            ShadowLooper.idleMainLooper()
            org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        }
        resetRow().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String?>(), game.adapter.items.map { it.name })
        resetRow().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        backend.awaitMain { game.adapter.items.isNotEmpty() }
        assertEquals(listOf("Familie Berg"), game.adapter.items.map { it.name })
    }
}
