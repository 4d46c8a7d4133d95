package com.belretec.messenger.support

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signs Anna in on this stand-in, whose content wall (stubs.ContentWall) holds [articles]; the feed's cards load their images through Picasso.get(), which its provider sets up. */
internal fun SignedInBackend.signInWithArticles(articles: String) {
    Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    addUser("firstname" to "Anna")
    signIn()
    post("/_stub/content-wall/articles", articles)
}

/** Home from its start, which opens on its first tab, the content wall: the tab's holder, the wall in it and its feed tab. */
internal class ContentWallScreen {
    val home: HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    val holder = home.supportFragmentManager.fragments.single() as ContentWallHolderFragment
    val wall = holder.childFragmentManager.fragments.single() as ContentWallFragment
    val feed get() = wall.childFragmentManager.findFragmentByTag("ContentWallFeedFragment") as ContentWallFeedFragment
    val feedList: RecyclerView get() = feed.requireView().findViewById(R.id.mainList)

    /** The wall's toolbar button [id] tapped: the screen it opens on the holder. */
    fun tapToolbar(id: Int): Fragment {
        val button = wall.requireView().findViewById<android.view.View>(id)
        check(button.visibility == android.view.View.VISIBLE) { "the toolbar hides the button" }
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return holder.childFragmentManager.fragments.last()
    }

    /** Waits on [backend] until the feed shows articles; answers its list. */
    fun awaitFeed(backend: SignedInBackend): RecyclerView = feedList.also { list -> backend.awaitMain { articleTitles(list).isNotEmpty() } }
}

/** The texts of the views [id] (the article cards' titles unless said) in [list]'s rows that have one, once laid out. */
fun articleTitles(list: RecyclerView, id: Int = R.id.cw_article_title): List<String> {
    list.measure(0, 0)
    list.layout(0, 0, 1000, 5000)
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}
