package com.belretec.messenger.support

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The content settings form from the wall's feed (a question card's answer opens it in ModularScreenHolderActivity) against
 * stubs.ContentWall: it shows the stored preferences (the name) with the answer set, its save stores them, and the wall's
 * feed then shows the articles meant for the new preferences.
 */
@RunWith(RobolectricTestRunner::class)
class ContentSettingsFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.signInWithArticles(
            """[{"id":"a1","type":"MagazinePage","title":"Sleeping through the night"},
                {"id":"a2","type":"MagazinePage","title":"The third trimester","user_types":["pregnant"]},
                {"id":"q1","type":"PersonalizationQuestion","title":"Are you pregnant?","identifier":"pregnancy-teaser",
                 "answer_yes":"Yes, I am","answer_no":"Not yet","user_types":["default","female"]}]"""
        )
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun anAnswerOpensTheFormWhoseSaveChangesTheFeed() {
        val screen = ContentWallScreen()
        val home = screen.home
        val feed = screen.feed
        val list = screen.feedList
        // Stored earlier: a woman not pregnant.
        val earlier = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("gender", "f")
            .addFormDataPart("firstname", "Anna").addFormDataPart("is_pregnant", "false").build()
        runBlocking { backend.contentService().setContentPreferences(earlier) }
        feed.viewModel.refresh()
        backend.awaitMain { articleTitles(list).isNotEmpty() }
        assertEquals(listOf("Sleeping through the night"), articleTitles(list))

        // The question card ("Are you pregnant?") answered yes: the wall opens the form on it for a result.
        val card = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<Button>(R.id.button_yes) != null }
        assertEquals("Are you pregnant?", card.findViewById<TextView>(R.id.title).text.toString())
        card.findViewById<Button>(R.id.button_yes).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(ModularScreenHolderActivity::class.java.name, started.intent.component!!.className)

        val host = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, started.intent).setup().get()
        val form = host.supportFragmentManager.fragments.single() as ContentSettingsFragment
        assertTrue(backend.awaitMain { form.viewModel.loading.value?.peekContent() == false })
        assertEquals("Anna", host.findViewById<TextView>(R.id.nameInput).text.toString())
        assertEquals(false, form.viewModel.isPregnant)
        // Half a second on, the card's answer is set on the pregnancy question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(true, form.viewModel.isPregnant)
        assertTrue(form.hasChanges)
        val save = host.findViewById<Button>(R.id.saveBtn)
        assertFalse(save.isEnabled)
        host.findViewById<CheckBox>(R.id.legalCheckbox).performClick()
        assertTrue(save.isEnabled)
        save.performClick()
        assertTrue(backend.awaitMain { host.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        val stored = runBlocking { backend.contentService().getContentWallPreferences().blockingGet().preferences!! }
        assertEquals(true, stored.is_pregnant)

        // Back on the wall: the result reloads the feed, which now holds the pregnancy article, and no question.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null)
        backend.awaitMain { articleTitles(list).size == 2 && list.childCount == 2 }
        assertEquals(listOf("The third trimester", "Sleeping through the night"), articleTitles(list))
    }

    /** A "kids-teaser" yes: the horizontal selector settles on one child, and the form lists one child's row. */
    @Test
    fun theKidsAnswerPicksOneChildOnTheSelector() {
        val screen = SettingsScreen("kids-teaser", true)
        // As BaseNavigationActivity.startModularScreen opens it.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ModularScreenHolderActivity::class.java).putExtra("screen_type", screen)
        val host = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, intent).setup().get()
        val form = host.supportFragmentManager.fragments.single() as ContentSettingsFragment
        assertTrue(backend.awaitMain { form.viewModel.loading.value?.peekContent() == false })
        val selector = form.binding.horizontalSelector.recyclerView
        assertEquals(11, selector.adapter!!.itemCount)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        selector.measure(0, 0)
        selector.layout(0, 0, 1000, 200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(1, form.viewModel.children.size)
        val rows = form.binding.recyclerView
        assertTrue(backend.awaitMain { rows.measure(0, 0); rows.layout(0, 0, 1000, 2000); rows.childCount == 1 })
        assertEquals("Child 1", rows.getChildAt(0).findViewById<TextView>(R.id.child_title).text.toString())
    }
}
