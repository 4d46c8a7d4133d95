/*
 * Drives the names game through Robolectric against a NamesBackend. Each test seeds users, names
 * and reactions through the backend's stubs and API, installs an app repository signed in as the
 * first user, and marks the survey preference as shown. It then opens the game, either through
 * DeepLinkRouter's namefinder link or directly with NamesfinderBaseActivity. Cards are read by
 * laying the recycler out by hand and reading the first view holder. Each tap on like, dislike,
 * info, menu, the empty state or an ad button is followed by idling the main looper and checking
 * the started activity, the badges or the backend's state.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.CelebrationActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A names finder link (DeepLinkRouter's "namefinder", as the content wall's tile) opens the names game:
 * its top card is the first name the stand-in holds for the user, and a like on it reaches the
 * stand-in (the name is among the user's favourites) and the next name comes up; a card's info button opens
 * that name's details.
 */
@RunWith(RobolectricTestRunner::class)
class SwipeFragmentTest {

    /**
     * Concrete subclass so Robolectric can build BaseNavigationActivity as the context
     * DeepLinkRouter routes from. It is built but never set up, since only the intents it records
     * are read.
     */
    class NavigationHost : BaseNavigationActivity()

    /**
     * JUnit makes a new test instance per test, so each test gets its own backend, and stop shuts
     * it down afterwards.
     */
    private val backend = NamesBackend(syncRx = true)

    @After
    fun stop() = backend.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * No frame is drawn in the test, so the recycler is measured and laid out by hand. Without
     * this no view holders exist, findViewHolderForAdapterPosition(0) returns null and the cast
     * fails. Position 0 is the top card.
     */
    private fun topName(recycler: RecyclerView): String {
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        val holder = recycler.findViewHolderForAdapterPosition(0) as GameNameViewHolder
        return holder.itemView.findViewById<TextView>(R.id.name).text.toString()
    }

    /** Anna, signed in (the survey answered before), opens the names game (the host without a type) with these names. */
    private fun openGame(names: String): NamesfinderBaseActivity {
        // The user and names are seeded, the repository is installed and the survey preference is
        // set before the activity is created, so the game's first load already finds them.
        backend.addUser("anna@example.org", "Anna")
        backend.post("/_stub/names", names)
        backend.useSingleton(backend.appRepository("anna@example.org"))
        PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")
        return Robolectric.buildActivity(NamesfinderBaseActivity::class.java).setup().get().also { idle() }
    }

    @Test
    fun aLikedNameReachesTheStandInAndTheNextNameComesUp() {
        backend.addUser("anna@example.org", "Anna")
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"}]""")
        val repository = backend.useSingleton(backend.appRepository("anna@example.org"))
        // The survey the swipes may ask for was answered before.
        PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")

        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        // Routing only records an intent on the unstarted host. That recorded intent then builds
        // the ModularScreenHolderActivity that holds the game.
        DeepLinkRouter().route(home, "nurseryapp://namefinder", null, false)
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        val recycler = screen.findViewById<RecyclerView>(R.id.recyclerList)
        assertEquals("Ada", topName(recycler))

        // cropFrame is the like control. After idling, the reaction has reached the backend and
        // the recycler has moved on from the top card.
        screen.findViewById<android.view.View>(R.id.cropFrame).performClick()
        idle()

        // Reads the favourites back through the repository's own API, blocking. Each element
        // carries a nullable data list, hence flatMap with orEmpty before mapping to names.
        val favourites = repository.api.getFavouriteNames().blockingGet()
        assertEquals(listOf("Ada"), favourites.flatMap { it.data.orEmpty() }.map { it.name })
        assertEquals("Bo", topName(recycler))
    }

    @Test
    fun theCardsInfoButtonOpensThatNamesDetails() {
        val screen = openGame("""[{"id":7,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"}]""")
        val recycler = screen.findViewById<RecyclerView>(R.id.recyclerList)
        assertEquals("Ada", topName(recycler))

        // The info button of the top card opens FragmentHolderActivity with "type" 2 and "nameId"
        // 7. The seeded id 7 differs from the card's position, so the check shows the name's id is
        // passed and not its index.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.infoHolder).performClick()
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(FragmentHolderActivity::class.java.name, details.component!!.className)
        assertEquals(2, details.getIntExtra("type", 0))
        assertEquals(7, details.getIntExtra("nameId", 0))
    }

    @Test
    fun aNameBothPartnersLikeIsCelebratedAndADislikeIsNot() {
        backend.addUser("anna@example.org", "Anna")
        backend.addUser("ben@example.org", "Ben")
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"}]""")
        // Ben links up with Anna and likes both names.
        val ben = backend.repository("ben@example.org")
        // The partner links to the first user with that user's connection key, then reacts with
        // "1" to both names. All of this happens before the first user's repository is installed,
        // so both likes are on the server when the game opens.
        ben.api.connectDirectly(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("partner_key", backend.connectionKey("anna@example.org")).build()
        ).blockingGet()
        listOf("1", "2").forEach {
            ben.api.react(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name_id", it)
                .addFormDataPart("reaction", "1").build()).blockingGet()
        }
        backend.useSingleton(backend.appRepository("anna@example.org"))
        PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")

        // The names finder's push messages open its host without a type: the game.
        val screen = Robolectric.buildActivity(NamesfinderBaseActivity::class.java).setup().get()
        idle()
        val recycler = screen.findViewById<RecyclerView>(R.id.recyclerList)
        assertEquals("Ada", topName(recycler))

        // Anna dislikes Ada: no match.
        screen.findViewById<android.view.View>(R.id.preview).performClick()
        idle()
        // preview is the dislike control. The partner liked this name too, yet no activity is
        // started, so a dislike never leads to a celebration.
        assertNull(shadowOf(screen).nextStartedActivity)
        // She likes Bo, whom Ben liked too: the match is celebrated with its name.
        assertEquals("Bo", topName(recycler))
        screen.findViewById<android.view.View>(R.id.cropFrame).performClick()
        idle()
        // Liking the second name, which the partner also liked, starts CelebrationActivity with
        // the name in its "name" extra.
        val celebration = shadowOf(screen).nextStartedActivity
        assertEquals(CelebrationActivity::class.java.name, celebration.component!!.className)
        assertEquals("Bo", celebration.getStringExtra("name"))
    }

    @Test
    fun theMenuShowsTheBadgesOfTheMatchesAndThePartnerAndItsSheetToo() {
        backend.addUser("anna@example.org", "Anna")
        backend.addUser("ben@example.org", "Ben")
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"}]""")
        // The users are linked and both react "1" to name 1, which gives one match and one
        // partner. The toolbar's left badge shows their sum, "2".
        backend.repository("ben@example.org").api.connectDirectly(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("partner_key", backend.connectionKey("anna@example.org")).build()
        ).blockingGet()
        listOf("anna@example.org", "ben@example.org").forEach {
            backend.repository(it).api.react(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name_id", "1").addFormDataPart("reaction", "1").build()).blockingGet()
        }
        backend.useSingleton(backend.appRepository("anna@example.org"))
        PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")

        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        DeepLinkRouter().route(home, "nurseryapp://namefinder", null, false)
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        val toolbar = screen.findViewById<android.view.View>(R.id.titleBar)
        // One match and one partner.
        assertEquals("2", toolbar.findViewById<TextView>(R.id.leftBadgeText).text.toString())
        assertEquals(android.view.View.VISIBLE, toolbar.findViewById<android.view.View>(R.id.leftBadgeHolder).visibility)

        // Opening the menu puts GameNavigationDialogFragment into SwipeFragment's child manager
        // under "bottomFragment". The sheet shows both indicators, while the toolbar badge turns
        // INVISIBLE rather than GONE once seen.
        toolbar.findViewById<android.view.View>(R.id.leftButton).performClick()
        idle()
        val swipe = screen.supportFragmentManager.fragments.filterIsInstance<SwipeFragment>().single()
        val sheet = swipe.childFragmentManager.findFragmentByTag("bottomFragment") as GameNavigationDialogFragment
        assertEquals(android.view.View.VISIBLE, sheet.requireView().findViewById<android.view.View>(R.id.matchBadgeIndicator).visibility)
        assertEquals(android.view.View.VISIBLE, sheet.requireView().findViewById<android.view.View>(R.id.partnerBadgeIndicator).visibility)
        // Seen: the menu's badge is cleared.
        assertEquals(android.view.View.INVISIBLE, toolbar.findViewById<android.view.View>(R.id.leftBadgeHolder).visibility)
    }

    @Test
    fun whenEveryNameIsDislikedTheEmptyStateBringsTheDislikedNamesBack() {
        val screen = openGame("""[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"}]""")
        val recycler = screen.findViewById<RecyclerView>(R.id.recyclerList)
        val empty = screen.findViewById<android.view.View>(R.id.content)

        // Two dislikes use up both seeded names. The recycler becomes GONE and the empty state
        // under R.id.content becomes VISIBLE.
        repeat(2) {
            screen.findViewById<android.view.View>(R.id.preview).performClick()
            idle()
        }
        assertEquals(android.view.View.GONE, recycler.visibility)
        assertEquals(android.view.View.VISIBLE, empty.visibility)

        // The empty state's button brings the disliked names back. The recycler shows both cards
        // again with the first name on top, and the empty view becomes INVISIBLE.
        screen.findViewById<android.view.View>(R.id.button).performClick()
        idle()
        assertEquals(android.view.View.VISIBLE, recycler.visibility)
        assertEquals(android.view.View.INVISIBLE, empty.visibility)
        assertEquals("Ada", topName(recycler))
        assertEquals(2, recycler.adapter!!.itemCount)
    }

    @Test
    fun theAdCardsButtonOpensWhatItsActionNames() {
        // The ad card loads its image through Picasso.get(), which its provider sets up.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // The first name is an ad card, whose action_caption appears on adsButton. topName is
        // called here only to lay the recycler out; its text is not checked.
        val screen = openGame("""[{"id":1,"name":"Ad","gender":"f","is_ad":true,"content":"Try the shop","action_caption":"To the shop","action":"3"},{"id":2,"name":"Bo","gender":"m"}]""")
        val recycler = screen.findViewById<RecyclerView>(R.id.recyclerList)
        topName(recycler)
        val button = recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.adsButton)
        assertEquals("To the shop", button.text.toString())

        // No idle is needed before the check, because the started activity is recorded during the
        // click itself.
        button.performClick()
        // Action 3 (CONFIGURATOR): handleActionAds opens the shop's configurator.
        assertEquals(ShopifyConfiguratorActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
