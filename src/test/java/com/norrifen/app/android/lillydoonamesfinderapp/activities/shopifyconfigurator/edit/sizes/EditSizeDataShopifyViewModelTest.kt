/*
 * Exercises the size editor view model against ShopBackend's German shop. Six packs in total are
 * shared between sizes, each size's packs become picks of its available design, and a changed
 * split is saved to the stub's subscription. viewModel() builds real repositories, passes in the
 * shop's configurator data for DE, and loads the size items. Tests that edit a subscription then
 * set it and call applySubscription. Selections and cached products are keyed by size followed by
 * product type, as in "3diapers".
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.sizes

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.SubscriptionDataRepository
import com.belretec.messenger.support.Success
import com.belretec.messenger.support.submitShopifySizes
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The size editor's six packs, with the shop's sizes from stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class EditSizeDataShopifyViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A new backend for each test instance, so a test that posts new stub data affects only
     * itself.
     */
    private val shop = ShopBackend()

    @After
    fun stop() {
        // runCatching keeps a failing shutdown from replacing the test's result.
        runCatching { shop.backend.shutdown() }
    }

    /**
     * Runs inside runBlocking, so the configurator data is fetched before the view model is
     * returned.
     */
    private fun viewModel(): EditSizeDataShopifyViewModel = runBlocking {
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        val content = NotificationRepository(Retrofit.Builder().baseUrl(shop.api).build().create(ContentService::class.java))
        val shopify = ShopifySubDetailsRepository(shop.service())
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val viewModel = EditSizeDataShopifyViewModel(shopify, SubscriptionDataRepository(content, shopify, database))
        @Suppress("UNCHECKED_CAST")
        viewModel.configuratorData.value = (shopify.getShopifyConfiguratorData("DE") as Success).value
        // Size items come from configuratorData, so the data must be set first.
        viewModel.loadSizeItems()
        viewModel
    }

    @Test
    fun aSecondSizeTakesItsPacksFromTheFirstAndEachSizeGetsItsAvailableDesign() = runBlocking {
        val viewModel = viewModel()
        viewModel.updateSizeQuota(3, ShopifyMainProductType.DIAPERS, 6)
        // The two packs of N°4 come out of N°3's six, leaving 4 and 2.
        viewModel.updateSizeQuota(4, ShopifyMainProductType.DIAPERS, 2)

        val diapers = viewModel.sizeItemsFlow.value!!.diapers
        assertEquals(listOf(3 to 4, 4 to 2), diapers.filter { it.isSelected }.map { it.productSize to it.selectedQuantity })
        // Each pack is one pick of its size's available design: four d3-star and two d4-star.
        assertEquals(List(4) { "d3-star" }, viewModel.selectionsByKey["3diapers"]!!.map { it.designId })
        assertEquals(List(2) { "d4-star" }, viewModel.selectionsByKey["4diapers"]!!.map { it.designId })

        // Setting the second size to zero gives all six packs back to the first.
        viewModel.updateSizeQuota(4, ShopifyMainProductType.DIAPERS, 0)
        assertEquals(listOf(3 to 6), viewModel.sizeItemsFlow.value!!.diapers.filter { it.isSelected }.map { it.productSize to it.selectedQuantity })
        // A size set to zero is dropped from productCache, leaving only N°3.
        assertEquals(setOf("3diapers"), viewModel.productCache.keys)
    }

    @Test
    fun aChangedSizeChangesTheSubscription() = runBlocking {
        // The stub's subscription s7 holds six packs of d3-star.
        shop.post("/_stub/subscriptions", """{"subscriptions":[{"id":"s7","main_product_variants":[
            {"id":"m1","quantity":6,"product_variant":{"id":"d3-star","size":3,"product_type":"diapers"}}]}]}""")
        val viewModel = viewModel()
        viewModel.subscription = shop.service().getShopifySub("s7").body()
        // applySubscription turns s7's variants into selections, here six d3-star picks.
        viewModel.applySubscription()
        assertEquals(List(6) { "d3-star" }, viewModel.selectionsByKey["3diapers"]!!.map { it.designId })
        var saved = 0
        // Counts emissions of productsUpdated; UNDISPATCHED subscribes before the submit.
        val watcher = launch(start = CoroutineStart.UNDISPATCHED) { viewModel.productsUpdated.collect { saved++ } }

        // Two packs of N°4: N°3 keeps four.
        viewModel.updateSizeQuota(4, ShopifyMainProductType.DIAPERS, 2)
        viewModel.submitShopifySizes()

        // The collector is cancelled so that runBlocking does not wait on it.
        watcher.cancel()
        // Exactly one save was reported.
        assertEquals(1, saved)
        // Reads s7 back from the stub to see what was stored.
        val held = shop.getJson("/web/api/shopify/subscription/s7").asJsonObject["main_product_variants"].asJsonArray
        assertEquals(setOf("d3-star" to 4, "d4-star" to 2),
            held.map { it.asJsonObject["product_variant"].asJsonObject["id"].asString to it.asJsonObject["quantity"].asInt }.toSet())
    }

    @Test
    fun theLegacyPriceIsShownOnlyWhenAskedForAndTheVariantHasOne() = runBlocking {
        val viewModel = viewModel()
        // Set before any size is chosen, so the cached designs are priced with the legacy price.
        viewModel.useLegacyPrice = true
        viewModel.updateSizeQuota(3, ShopifyMainProductType.DIAPERS, 3)
        viewModel.updateSizeQuota(4, ShopifyMainProductType.DIAPERS, 3)

        // N°3's available design has a legacy price of 9.0; N°4's has none, so its price stays.
        assertEquals(9.0, viewModel.productCache["3diapers"]!!.standardDesigns.first { it.designId == "d3-star" }.price, 0.0)
        // d4-star has no legacy price, so its price of 10.5 stays.
        assertEquals(10.5, viewModel.productCache["4diapers"]!!.standardDesigns.single().price, 0.0)
    }

    @Test
    fun aSizeGivenBackItsPacksHasAllSixAgain() = runBlocking {
        shop.post("/_stub/subscriptions", """{"subscriptions":[{"id":"s7","main_product_variants":[
            {"id":"m1","quantity":6,"product_variant":{"id":"d3-star","size":3,"product_type":"diapers"}}]}]}""")
        val viewModel = viewModel()
        viewModel.subscription = shop.service().getShopifySub("s7").body()
        viewModel.applySubscription()

        // Two packs of N°4, then none: N°3 is back at six, and so are its picks (what the save sends).
        viewModel.updateSizeQuota(4, ShopifyMainProductType.DIAPERS, 2)
        viewModel.updateSizeQuota(4, ShopifyMainProductType.DIAPERS, 0)

        assertEquals(listOf(3 to 6), viewModel.sizeItemsFlow.value!!.diapers.filter { it.isSelected }.map { it.productSize to it.selectedQuantity })
        // The picks are back at six d3-star, which is what a save would send.
        assertEquals(List(6) { "d3-star" }, viewModel.selectionsByKey["3diapers"]!!.map { it.designId })
    }

    @Test
    fun loweringTheLatestPickedDesignGivesItsPacksToAnother() = runBlocking {
        // Replaces the stub's German shop for this test only, with N°3 in two available standard
        // designs.
        shop.post("/_stub/shop/de", """{"main_products":{"diapers":[{"size":3,"quantity_per_unit":30,"variants":[
            {"id":"d3-star","size":3,"price":10.0,"regular_price":12.0,"available":true,"design_type":"standard"},
            {"id":"d3-sun","size":3,"price":11.0,"regular_price":12.0,"available":true,"design_type":"standard"}]}]},
            "intervals":[{"interval":5,"is_default":true}]}""")
        val viewModel = viewModel()
        viewModel.updateSizeQuota(3, ShopifyMainProductType.DIAPERS, 6)
        val sun = viewModel.productCache["3diapers"]!!.standardDesigns.first { it.designId == "d3-sun" }
        // After d3-sun is set to 2, the six packs are split between the two designs.
        viewModel.setVariantQuantity(sun, 2)

        // Lowering d3-sun to 1 frees one pack, and it goes to d3-star, giving 5 and 1.
        viewModel.setVariantQuantity(sun, 1)

        val picks = viewModel.selectionsByKey["3diapers"]!!.map { it.designId }
        // Counts the picks per design.
        assertEquals(mapOf("d3-star" to 5, "d3-sun" to 1), picks.groupingBy { it }.eachCount())
    }
}
