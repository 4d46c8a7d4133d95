/*
 * Drives the shop configurator view model over real HTTP against a stub backend that ShopBackend
 * seeds with a German shop. The tests check how six packs are split between sizes, how the price
 * follows, and what the checkout sends. Each test builds a fresh view model through
 * loadedViewModel. That helper resets the shared preference store and sets the country, and unless
 * told otherwise it starts loading and waits for cart lines. Events are gathered by collectors
 * launched on an unconfined scope, so they subscribe at once and see events raised later.
 * idleUntil then pumps the main looper until the expected state arrives or ten seconds pass.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.AdditionalProductItem
import com.belretec.messenger.support.CartLines
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.PriceSummary
import com.belretec.messenger.support.SessionCleaner
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.SubscriptionConfiguratorHolder
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The shop configurator against stubs.AppBackend: sizes share six packs, the price follows, checkout stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class ConfiguratorShopifyViewModelTest {

    /**
     * Application context from Robolectric, used for the preference store and the in-memory
     * databases.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own stub
     * backend seeded with the German shop.
     */
    private val shop = ShopBackend()
    /**
     * The unconfined dispatcher runs a launched collector on the calling thread up to its first
     * suspension, so it is subscribed before the test triggers anything.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun stop() {
        // Cancelling the scope ends the event collectors the tests launched on it.
        scope.cancel()
        // runCatching keeps a failing shutdown from replacing the test's own result.
        runCatching { shop.backend.shutdown() }
    }

    /**
     * Builds the view model on real repositories pointed at the stub. With load false it returns
     * before loading starts, so a test can attach collectors first, as the country test does to
     * catch the load error.
     */
    private fun loadedViewModel(country: CountryCode = CountryCode.DE, load: Boolean = true): ConfiguratorShopifyViewModel {
        // The preference store is static, so its context and cache are replaced for every view
        // model; otherwise cached values could leak between tests.
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        // No converter is added for the content service, unlike the shop service built by
        // ShopBackend.service().
        val content = Retrofit.Builder().baseUrl(shop.api).build().create(ContentService::class.java)
        // A fresh in-memory database for the session cleaner, discarded with the test.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val viewModel = ConfiguratorShopifyViewModel(
            NotificationRepository(content), ShopifySubDetailsRepository(shop.service()),
            SubscriptionConfiguratorHolder(), SessionCleaner(database)
        )
        // The country must be set before resetSelectionState, because the load is made for the
        // selected country: DE has a stubbed shop and FR has none.
        viewModel.selectedCountry.value = country
        if (!load) return viewModel
        viewModel.resetSelectionState()
        // Loading is asynchronous, and cart lines being set shows that the shop's data arrived.
        idleUntil { viewModel.cartLines.value != null }
        return viewModel
    }

    /**
     * Polls done and idles the main looper between checks, for at most ten seconds. On timeout it
     * returns quietly, and the next assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The pause gives the stub server's threads time to answer.
            Thread.sleep(10)
        }
    }

    @Test
    fun choosingSizesSplitsTheSixPacksAndThePriceFollows() {
        val viewModel = loadedViewModel()
        // The stub's diapers come in sizes 3 and 4, in that order.
        assertEquals(listOf(3, 4), viewModel.mainProductSelection.value!!.diapers.map { it.productSize })
        // The shop's default interval comes preselected.
        assertEquals(listOf(false, true), viewModel.intervalOptions.value!!.map { it.selected })

        // Six packs of N°3: its available design, not the cheaper sold-out one, fills the cart.
        viewModel.onProductSelected(3, ShopifyMainProductType.DIAPERS, 6)
        // Only d3-star appears even though d3-moon is cheaper, because d3-moon is marked
        // unavailable.
        assertEquals(listOf("d3-star"), viewModel.cartItems.map { it.designId }.distinct())
        // Six packs at the regular price of 12.0 give 72.0, and at the price of 10.0 they give
        // 60.0.
        assertEquals(PriceSummary(true, 72.0, 60.0), viewModel.priceSummary.value)

        // Two packs of pants N°4 leave four of the diapers.
        viewModel.onProductSelected(4, ShopifyMainProductType.PANTS, 2)
        // The six packs are shared across product types: 6 - 2 packs of pants leaves 4 packs of
        // N°3 diapers.
        assertEquals(4, viewModel.mainProductSelection.value!!.diapers.first { it.isSelected }.selectedQuantity)
        assertEquals(4, viewModel.cartItems.count { it.designId == "d3-star" })
        assertEquals(2, viewModel.cartItems.count { it.designId == "p4-dots" })
        // 4 × 12.0 + 2 × 13.5 = 75.0 regular, and 4 × 10.0 + 2 × 11.0 = 62.0 discounted.
        assertEquals(PriceSummary(true, 4 * 12.0 + 2 * 13.5, 4 * 10.0 + 2 * 11.0), viewModel.priceSummary.value)
    }

    @Test
    fun theCheckoutOpensTheShopsPageOfAnUnpaidCart() {
        val viewModel = loadedViewModel()
        val events = mutableListOf<NavigationEvent>()
        // Collection starts before any selection, so the checkout event raised later is recorded.
        scope.launch { viewModel.navigationEvents.collect { events += it.peekContent() } }
        viewModel.onProductSelected(3, ShopifyMainProductType.DIAPERS, 4)
        // Four plus two fills the six packs across two diaper sizes.
        viewModel.onProductSelected(4, ShopifyMainProductType.DIAPERS, 2)

        viewModel.submitOrder()
        // The checkout goes through the stub backend, so the test waits until a navigation event
        // arrives.
        idleUntil { events.isNotEmpty() }

        // single() and the cast fail the test if any other event, or more than one, was sent.
        val url = (events.single() as NavigationEvent.OpenShopifyCheckout).url
        // Fetches, from the stub, the cart that the checkout URL points at.
        val cart = JsonParser.parseString(shop.get(url)).asJsonObject
        assertFalse(cart.get("paid").asBoolean)
        // The default interval is the one ordered; the cart is priced from the shop's products.
        assertEquals(5, cart.get("interval").asInt)
        // The cart uses the variants' prices, not the regular ones: 4 × 10.0 + 2 × 10.5 = 61.0.
        assertEquals(4 * 10.0 + 2 * 10.5, cart.get("total").asDouble, 0.001)
        val items = cart.getAsJsonArray("items").map { it.asJsonObject }
        assertEquals(listOf("d3-star" to 4, "d4-star" to 2), items.map { it.get("variant_id").asString to it.get("quantity").asInt })
    }

    @Test
    fun moreThanTwelveAdditionalProductsStopTheOrderBeforeAnyCall() {
        val viewModel = loadedViewModel()
        val errors = mutableListOf<Triple<String, String, Boolean>>()
        // Error events are collected before the order is submitted.
        scope.launch { viewModel.errorEvents.collect { errors += it.peekContent() } }
        viewModel.onProductSelected(3, ShopifyMainProductType.DIAPERS, 6)
        val lines = viewModel.cartLines.value!!
        // Every additional line is replaced by a copy whose count argument is 13, one more than
        // twelve.
        viewModel.cartLines.value = CartLines(lines.captions, lines.items.map { AdditionalProductItem.copyWith(it, true, false, 13) })

        viewModel.submitOrder()
        idleUntil { errors.isNotEmpty() }

        // The refusal carries true as the triple's third value; the missing-shop error in the
        // country test carries false.
        assertEquals(true, errors.single().third)
        // The stub's cart list is still empty, so the order was stopped before any cart was
        // created.
        assertEquals("[]", shop.get("/_stub/carts"))
    }

    @Test
    fun aCountryWithoutAShopGetsTheServersMessageAndNoProducts() {
        val errors = mutableListOf<Triple<String, String, Boolean>>()
        // Built without loading, so the error collector is attached before the load for a country
        // the stub has no shop for.
        val viewModel = loadedViewModel(CountryCode.FR, load = false)
        scope.launch { viewModel.errorEvents.collect { errors += it.peekContent() } }
        viewModel.resetSelectionState()
        idleUntil { errors.isNotEmpty() }

        // The message is the one in the server's response, with an empty first value.
        assertEquals(Triple("", "The shop has no configurator for fr", false), errors.single())
        // No products are set when the shop load fails.
        assertEquals(null, viewModel.mainProductSelection.value)
    }

    @Test
    fun theLoadingFlagIsClearedOnceTheShopIsLoaded() {
        val viewModel = loadedViewModel()
        // The loading flag can turn false after the cart lines appear, so the test waits for it
        // separately.
        idleUntil { viewModel.loadingState.value?.peekContent() == false }

        assertEquals(false, viewModel.loadingState.value?.peekContent())
    }
}
