package com.belretec.messenger.support

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The wall's search from its toolbar icon against stubs.ContentWall: a typed term shows the articles
 * whose titles hold it, and a tapped result opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class ContentWallSearchFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        backend.post(
            "/_stub/content-wall/articles",
            """[{"id":"a1","type":"Article","title":"Sleeping through the night","text":"Babies sleep in cycles."},
                {"id":"a2","type":"Article","title":"Baby sleep rhythms"},
                {"id":"a3","type":"Article","title":"First steps"}]"""
        )
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun theToolbarsSearchFindsArticlesByTitle() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_screen
        shadowOf(Looper.getMainLooper()).idle()
        val holder = home.supportFragmentManager.fragments.single() as ContentWallFragment2
        val wall = holder.childFragmentManager.fragments.single() as ContentWallFragment

        wall.requireView().findViewById<android.view.View>(R.id.leftButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = holder.childFragmentManager.fragments.last() as ContentWallSearchFragment
        val results = search.requireView().findViewById<RecyclerView>(R.id.rv_results)

        search.requireView().findViewById<EditText>(R.id.et_search).setText("SLEEP")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        backend.awaitMain { articleTitles(results).size == 2 }
        assertEquals(setOf("Sleeping through the night", "Baby sleep rhythms"), articleTitles(results).toSet())

        results.getChildAt(articleTitles(results).indexOf("Sleeping through the night")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = holder.childFragmentManager.fragments.last()
        assertTrue(details is ContentWallDetailFragment)
        assertEquals("Babies sleep in cycles.", details.requireView().findViewById<TextView>(R.id.detail_text).text.toString())
    }
}
