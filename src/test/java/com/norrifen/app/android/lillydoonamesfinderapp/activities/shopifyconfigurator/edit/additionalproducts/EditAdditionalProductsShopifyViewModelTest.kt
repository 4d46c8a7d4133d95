/*
 * Checks that saving add-ons with more than twelve picked in total is refused locally. A signed-in
 * stub backend holds subscription s7 with no add-ons. The view model is given that subscription
 * and two add-on lines of 7 and 6 packs, 13 in total. A collector on captionsFlow counts the
 * refusal while submitAdditionalProducts runs, and the stub's copy of s7 is read afterwards to
 * show that nothing was saved.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts

import com.belretec.messenger.support.AdditionalProductItem
import com.belretec.messenger.support.CartLines
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.SubscriptionDataRepository
import com.belretec.messenger.support.submitAdditionalProducts
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The add-on save: more than twelve picked in all is refused before anything is sent. */
@RunWith(RobolectricTestRunner::class)
class EditAdditionalProductsShopifyViewModelTest {

    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun moreThanTwelveAddOnsAreRefusedWithoutSending() = runBlocking {
        // A user is added and signed in, so that the stub accepts the shop calls.
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        val shop = ShopifySubDetailsRepository(backend.retrofit().create(ShopifyConfiguratorService::class.java))
        // The stub's subscription s7 starts with an empty add-on list.
        backend.post("/_stub/subscriptions", """{"subscriptions":[{"id":"s7","additional_product_variants":[]}]}""")
        val model = EditAdditionalProductsShopifyViewModel(
            shop, SubscriptionDataRepository(NotificationRepository(backend.retrofit().create(ContentService::class.java)), shop,
                Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build())
        )
        // Only the id and the count vary between items; the count is the tenth argument.
        fun item(id: String, quantity: Int) = AdditionalProductItem(id, "Care", null, null, id, 3.5, 3.5, true, false, quantity, true)
        // The subscription is fetched from the stub, so the save has s7 as its target.
        model.subscription = backend.retrofit().create(ShopifyConfiguratorService::class.java).getShopifySub("s7").body()
        // 7 + 6 = 13 add-ons, one more than the limit.
        model.combinedProducts.value = CartLines(listOf("Care"), listOf(item("w1", 7), item("c1", 6)))
        var refused = 0
        // UNDISPATCHED starts collecting at once on this thread, before the submit runs.
        val watcher = launch(start = CoroutineStart.UNDISPATCHED) { model.captionsFlow.collect { refused++ } }

        model.submitAdditionalProducts()

        // The collector is cancelled so that runBlocking does not keep waiting on it.
        watcher.cancel()
        assertEquals(1, refused)
        // The loading flag is cleared after the refusal.
        assertFalse(model.loadingState.value!!.peekContent())
        // Reading s7 back from the stub shows that it still has no add-ons.
        assertEquals(0, backend.getJson("/web/api/shopify/subscription/s7").asJsonObject["additional_product_variants"].asJsonArray.size())
    }
}
