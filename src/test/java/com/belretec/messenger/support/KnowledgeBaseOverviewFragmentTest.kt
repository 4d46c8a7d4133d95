package com.belretec.messenger.support

import android.os.Looper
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

/** The help centre's overview, opened from the chat's front page, lists the stand-in's categories and opens their articles. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseOverviewFragmentTest {

    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() {
        chat.seedMessenger("mt-overview", helpCentre = true)
        chat.admin("_stub/kb/category", """{"id":"c1","title":"Orders"}""")
        chat.admin("_stub/kb/category", """{"id":"c2","title":"Payments"}""")
        chat.admin(
            "_stub/kb/article",
            """{"id":"a1","title":"Where is my parcel?","body":"Text","categoryId":"c1","author":{"id":"u1","name":"Care","avatar":"https://img.example/u1.png"}}"""
        )
        DixaMessenger.init(ApplicationProvider.getApplicationContext(), "mt-overview")
    }

    @After
    fun tearDown() {
        DixaMessenger.component.close()
        chat.shutdown()
    }

    private fun rows(list: RecyclerView) =
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun theFrontPagesSettingsButtonOpensTheCategoriesAndAnArticle() = runBlocking<Unit> {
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

        activity.findViewById<android.view.View>(R.id.settingsButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.findFragmentByTag("HelpCenter") is KnowledgeBaseOverviewFragment)

        val popular = activity.findViewById<android.view.View>(R.id.overviewPopular).findViewById<RecyclerView>(R.id.overviewSectionList)
        idleUntil { popular.childCount >= 2 }
        assertEquals(listOf("Orders", "Payments"), rows(popular))

        // A category opens to its articles; an article opens on the host.
        popular.getChildAt(0).performClick()
        idleUntil { popular.childCount >= 3 }
        assertEquals(listOf("Orders", "Where is my parcel?", "Payments"), rows(popular))
        popular.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val article = host.childFragmentManager.findFragmentByTag("Article") as ArticleDetailsFragment
        assertEquals("a1", article.requireArguments().getString("article_id"))
    }
}
