package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer

/** The help centre's search, opened on the chat's host as its route does, finds the stand-in's articles by title. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() {
        chat.seedMessenger("mt-search", helpCentre = true)
        chat.admin("_stub/kb/category", """{"id":"c1","title":"Orders"}""")
        for ((id, title) in listOf("a1" to "Where is my parcel?", "a2" to "Returning a parcel", "a3" to "Changing your address")) {
            chat.admin(
                "_stub/kb/article",
                """{"id":"$id","title":"$title","body":"Text of $title","categoryId":"c1","author":{"id":"u1","name":"Care","avatar":"https://img.example/u1.png"}}"""
            )
        }
        DixaMessenger.init(ApplicationProvider.getApplicationContext(), "mt-search")
    }

    @After
    fun tearDown() {
        DixaMessenger.component.close()
        chat.shutdown()
    }

    /** Opens the chat from the support screen, then the search on its host, and types [query]. */
    private fun search(query: String): DixaMessengerHomeActivity = runBlocking {
        PreferenceStore.putPref("""{"id":7,"firstname":"Ana","lastname":"Lind","email":"ana@example.com","is_guest":false}""", "pref_user_profile")
        val support = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        SupportUtils.openMessengerForUser(support)
        val intent = shadowOf(support).nextStartedActivity
        DixaMessenger.component.connect()
        withTimeout(10_000) {
            DixaMessenger.component.sessionStarter.connectionState.filter { it == RequestState.SUCCEED }.first()
        }
        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentByTag(DixaHostFragment::class.java.name) as DixaHostFragment
        host.conversationEventHandler.router.navigateTo(HelpSearch)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.findFragmentByTag("Search") is SearchFragment)
        activity.findViewById<EditText>(R.id.searchInput).setText(query)
        activity
    }

    @Test
    fun searchShowsTheArticlesWhoseTitleHasTheWords() {
        val activity = search("parcel")
        val list = activity.findViewById<RecyclerView>(R.id.articleList)
        idleUntil { list.childCount >= 2 }

        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.dixaArticleTitle) }
            .map { it.text.toString() }
        assertEquals(listOf("Where is my parcel?", "Returning a parcel"), rows)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.dixaSearchNoResults).visibility)
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        val activity = search("invoice")
        val panel = activity.findViewById<View>(R.id.dixaSearchNoResults)
        idleUntil { panel.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals("No articles found for invoice", activity.findViewById<TextView>(R.id.message).text.toString())
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.articleList).adapter!!.itemCount)
    }
}
