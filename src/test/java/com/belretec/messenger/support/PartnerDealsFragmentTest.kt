/*
 * Seeds the stub backend with two partner deals and routes a partner-deals deep link from a bare
 * navigation activity. It then starts the activity that link launched and checks the deals list,
 * then one deal's details.
 */
package com.belretec.messenger.support

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A partner deals link opens the deals list in its host, showing the deals stubs.AppBackend holds; a tapped deal shows its details. */
@RunWith(RobolectricTestRunner::class)
class PartnerDealsFragmentTest {

    /**
     * A concrete subclass gives Robolectric a BaseNavigationActivity type it can build.
     */
    class NavigationHost : BaseNavigationActivity()

    /**
     * No user is added or signed in for this test.
     */
    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aPartnerDealsLinkListsTheServersDeals() {
        /**
         * Only the first deal carries a details object. The second has just a title and subtitle,
         * and the list must still show it.
         */
        backend.post("/_stub/partner-deals", """[{"id":"7","title":"Prams","subtitle":"20% off prams",
            "details":{"headline":"Prams for less","text":"Any pram","code":"PRAM20","action_button":"Shop now","about_text":"Since 1950"}},
            {"id":"8","title":"Photos","subtitle":"A free photo book"}]""")

        // The manifest's image loader provider, as the app's start registers it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)

        /**
         * The home activity is only built, not set up, since it serves as the starting point the
         * router launches from.
         */
        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        DeepLinkRouter().route(home, "nurseryapp://partner-deals", null, false)
        /**
         * Under Robolectric the router's start is only recorded on the home activity. The test
         * therefore builds the holder activity from that recorded intent.
         */
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_partners)
        /**
         * Both the adapter count and the laid-out child count are awaited, because the rows read
         * below come from getChildAt.
         */
        backend.awaitMain { list.adapter?.itemCount == 2 && list.childCount == 2 }
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_partner_title).text.toString() }
        assertEquals(listOf("Prams", "Photos"), titles)
        assertEquals("20% off prams", list.getChildAt(0).findViewById<TextView>(R.id.tv_partner_description).text.toString())

        // A tapped deal opens its details over the list, with what the server holds for it.
        list.getChildAt(0).performClick()
        /**
         * The details arrive asynchronously, and the headline in tv_title is the signal that deal
         * 7's details are bound.
         */
        backend.awaitMain { screen.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "Prams for less" }
        val details = screen.supportFragmentManager.findFragmentByTag("PartnerDealDetailsFragment") as PartnerDealDetailsFragment
        assertEquals("Prams for less", details.binding.headline.text.toString())
        assertEquals("PRAM20", details.binding.copyView.getCode())
        assertEquals("Shop now", details.binding.actionButton.text.toString())
    }
}
