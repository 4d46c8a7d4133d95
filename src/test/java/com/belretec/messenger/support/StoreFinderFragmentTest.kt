/*
 * Runs the store finder inside ModularScreenHolderActivity, reached through its deep link, against
 * stub zip codes and retailers posted to the backend. type() opens the screen, sets the radius and
 * types a postcode, then waits until suggestions show or a pending search is recorded. search()
 * picks the first suggested zip code and waits for the retailer categories, and pickInStore()
 * opens the first category's retailers. Each test starts from these helpers in that order.
 * RecyclerViews are measured and laid out by hand before rows are read, because view holders exist
 * only after layout.
 */
package com.belretec.messenger.support

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.GroupedRetailers
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.ZipCode
import android.widget.SeekBar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder.StoreFinderViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A store finder link opens the search in its host; a postcode search shows the retailers stubs.AppBackend
 * finds around it, by category.
 */
@RunWith(RobolectricTestRunner::class)
class StoreFinderFragmentTest {

    /**
     * A bare subclass gives Robolectric a concrete activity to route the link from; it is built
     * without its lifecycle being run.
     */
    class NavigationHost : BaseNavigationActivity()

    private val backend = SignedInBackend()

    @Before
    fun start() {
        // The retailers' logos load through Picasso, which its content provider sets up.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        /**
         * Three zip codes with coordinates: two start with "101", and the third, 80331, is the one
         * the retailers' far store uses.
         */
        backend.post("/_stub/zip-codes", """[{"zip_code":"10115","country_code":"DE","lat":52.532,"lng":13.384},
            {"zip_code":"10117","country_code":"DE","lat":52.517,"lng":13.389},
            {"zip_code":"80331","country_code":"DE","lat":48.137,"lng":11.575}]""")
        /**
         * Near shop's store sits at 10117, Far shop's at 80331, and Web shop is online with no
         * stores; the tests expect the first and the online one within the radius.
         */
        backend.post("/_stub/retailers", """[{"id":"1","name":"Near shop","type":"offline","country_code":"DE","stores":[{"id":"11","zip":"10117","street":"Torstr. 1","city":"Berlin"}]},
            {"id":"2","name":"Far shop","type":"fast","country_code":"DE","stores":[{"id":"21","zip":"80331"}]},
            {"id":"3","name":"Web shop","type":"online","country_code":"DE"}]""")
    }

    @After
    fun stop() = backend.shutdown()

    /** Opens the store finder from its link, types [typed] and answers the zip codes it lists. */
    private fun type(typed: String, found: Boolean = true): Pair<ModularScreenHolderActivity, RecyclerView> {
        // Only the started intent is needed from this activity, so it is built and never set up.
        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        DeepLinkRouter().route(home, "nurseryapp://storefinder", null, false)
        // The link's route starts an activity, and its intent becomes the intent of the screen
        // under test.
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // The store finder is the only child fragment of the screen's container fragment.
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.modular_fragmentContainer)!!
            .childFragmentManager.fragments.single() as StoreFinderFragment
        // The radius bar at 5 km, then the postcode typed.
        screen.findViewById<SeekBar>(R.id.seekbar_radius).progress = 4
        // Typing here starts the delayed lookup that the next lines advance the clock for.
        screen.findViewById<LilEditText>(R.id.et_search).setText(typed)
        // The lookup starts half a second after the typing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val suggestions = screen.findViewById<RecyclerView>(R.id.rv_results)
        // Looked up with the fragment as owner, which gives the view model stored for that
        // fragment.
        val viewModel = ViewModelProvider(fragment)[StoreFinderViewModel::class.java]
        // An unknown zip code leaves the suggestions empty, so that case waits instead for a
        // pending search to be recorded.
        backend.awaitMain { if (found) suggestions.adapter!!.itemCount > 0 else viewModel.requestPendingSearch != null }
        return screen to suggestions
    }

    /** Types 101 and picks 10115 from the zip codes listed: the retailers 5 km around it. */
    /** Taps the search's first category ("In store"): the categories and, once its retailer shows, the retailers. */
    private fun pickInStore(screen: ModularScreenHolderActivity): Pair<RecyclerView, RecyclerView> {
        val results = screen.findViewById<RecyclerView>(R.id.rv_categories)
        // RecyclerView creates view holders only when laid out, so
        // findViewHolderForAdapterPosition would return null without this.
        results.measure(0, 0); results.layout(0, 0, 1000, 1000)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val retailers = screen.findViewById<RecyclerView>(R.id.rv_dealers)
        // The "In store" category holds one retailer, Near shop, so the wait ends when exactly one
        // is listed.
        assertTrue(backend.awaitMain { retailers.adapter!!.itemCount == 1 })
        return results to retailers
    }

    private fun search(): Pair<ModularScreenHolderActivity, StoreFinderFragment> {
        val (screen, suggestions) = type("101")
        // Of the three stubbed codes, only 10115 and 10117 begin with "101"; 80331 must not be
        // suggested.
        assertEquals(listOf(ZipCode("10115", "DE"), ZipCode("10117", "DE")), (suggestions.adapter as ZipCodeAdapter).currentList)
        suggestions.measure(0, 0); suggestions.layout(0, 0, 1000, 1000)
        // Row 0 is 10115, the code the search goes on with.
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val list = screen.findViewById<RecyclerView>(R.id.rv_categories)
        // The categories arrive after the search request, so the test waits for them before
        // looking up the fragment.
        backend.awaitMain { (list.adapter as StoreCategoryAdapter).itemCount > 0 }
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.modular_fragmentContainer)!!
            .childFragmentManager.fragments.single() as StoreFinderFragment
        return screen to fragment
    }

    @Test
    fun anUnknownZipListsNone() {
        // found=false makes type() wait for a pending search instead of a suggestion.
        val (screen, _) = type("999", found = false)
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rv_results).adapter!!.itemCount)
    }

    @Test
    fun aPostcodeSearchShowsTheRetailersWithinTheRadius() {
        val (screen, fragment) = search()
        val list = screen.findViewById<RecyclerView>(R.id.rv_categories)

        // Every category item is a GroupedRetailers here, and the cast fails on any other item.
        val shown = (list.adapter as StoreCategoryAdapter).currentList.map { it as GroupedRetailers }
        // The near store's retailer and the online one; the store 500 km away is out of the radius.
        assertEquals(listOf("offline", "online"), shown.map { it.type })
        assertEquals(listOf("Near shop"), shown[0].retailers!!.map { it.name })
        // After a pick, the search field shows the chosen code rather than the typed "101".
        assertEquals("10115", (fragment.binding.cancelButton as com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText).text)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_category)
        // The category of type "offline" is shown with the label "In store".
        assertEquals("In store", firstRow.text.toString())
    }

    @Test
    fun theSearchIconSearchesAroundTheTypedZip() {
        val (screen, _) = type("10117")
        // The search icon sits inside the LilEditText and must be visible before it can be tapped.
        val icon = screen.findViewById<LilEditText>(R.id.et_search).findViewById<android.view.View>(R.id.iv_end)
        assertEquals(android.view.View.VISIBLE, icon.visibility)
        icon.performClick()
        val list = screen.findViewById<RecyclerView>(R.id.rv_categories)
        backend.awaitMain { list.adapter!!.itemCount > 0 }
        val shown = (list.adapter as StoreCategoryAdapter).currentList.map { it as GroupedRetailers }
        // A search from the icon centres on the typed 10117, where Near shop's store lies.
        assertEquals(listOf("Near shop"), shown.first { it.type == "offline" }.retailers!!.map { it.name })
    }

    @Test
    fun anotherSearchDropsThePickedCategorysRetailers() {
        val (screen, _) = search()
        val (results, retailers) = pickInStore(screen)

        // An unknown zip searched from the icon finds no category, and the last one's retailer goes with it.
        val field = screen.findViewById<LilEditText>(R.id.et_search)
        // 99999 is none of the stubbed zip codes, so the search finds nothing.
        field.setText("99999")
        field.findViewById<android.view.View>(R.id.iv_end).performClick()
        // Both lists must empty, so the retailer left from the earlier pick must not stay shown.
        assertTrue(backend.awaitMain { results.adapter!!.itemCount == 0 && retailers.adapter!!.itemCount == 0 })
    }

    @Test
    fun aPickedCategorysRetailerShowsItsStoresAndAStoreOpensInMaps() {
        val (screen, fragment) = search()
        val (_, retailers) = pickInStore(screen)

        // The "In store" category's retailer, tapped, opens the sheet of its stores.
        retailers.measure(0, 0); retailers.layout(0, 0, 1000, 1000)
        retailers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The sheet is added to the store finder's child fragments asynchronously, so the test
        // waits for it.
        assertTrue(backend.awaitMain { fragment.childFragmentManager.fragments.any { it is OfflineStoresFragment } })
        val sheet = fragment.childFragmentManager.fragments.single { it is OfflineStoresFragment } as OfflineStoresFragment
        val stores = sheet.requireView().findViewById<RecyclerView>(R.id.rv_stores)
        stores.measure(0, 0); stores.layout(0, 0, 1000, 1000)
        val row = stores.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Near shop", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Torstr. 1", row.findViewById<TextView>(R.id.tv_street).text.toString())
        // The town line joins the store's zip and city with a space.
        assertEquals("10117 Berlin", row.findViewById<TextView>(R.id.tv_town).text.toString())

        // A store without a maps link opens its address in a maps app.
        row.performClick()
        // The maps query is street, then zip and city, joined by a comma.
        assertEquals("http://maps.google.com/maps?q=Torstr. 1, 10117 Berlin", shadowOf(screen).nextStartedActivity.data.toString())
    }
}
