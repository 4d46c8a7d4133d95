package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.shipnow

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.ApiServiceProvider
import com.belretec.messenger.support.AuthHeaderInterceptor
import com.belretec.messenger.support.LoginRepository
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.newBuilderWithEntry
import com.belretec.messenger.support.saveUserProfile
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShipNowStatus
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The ship-now dialog's view model sends the chosen subscription to the shop (stubs.AppBackend). */
@RunWith(RobolectricTestRunner::class)
class ShipNowDialogViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = AppBackend()
    private lateinit var api: HttpUrl
    private lateinit var viewModel: ShipNowDialogViewModel

    @Before
    fun start() {
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        api = backend.start(0).toHttpUrl()
        System.setProperty("norrifen.api.url", "http://${api.host}:${api.port}")
        OkHttpClient().newCall(Request.Builder().url(api.resolve("/_stub/users")!!)
            .post("""{"email":"anna@example.org","password":"secret1","country_code":"DE"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val login = LoginViewModel(LoginRepository(ApiServiceProvider(context)))
        login.login(context, "anna@example.org", "secret1")
        awaitMain { login.loginSuccess.value != null }
        saveUserProfile(login.loginSuccess.value as CurrentUserData)
        val builder = RetrofitBuilder()
        builder.baseUrl("https://app.example/web/api/")
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        builder.client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(context, "")).build())
        val retrofit = builder.build()
        // As ServiceFactory builds it: the content repository and the shop's repository.
        viewModel = ShipNowDialogViewModel(
            NotificationRepository(retrofit.create(ContentService::class.java)),
            ShopifySubDetailsRepository(retrofit.create(ShopifyConfiguratorService::class.java))
        )
    }

    @After
    fun stop() {
        System.clearProperty("norrifen.api.url")
        backend.shutdown()
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun shipments(): JsonArray = OkHttpClient().newCall(Request.Builder().url(api.resolve("/_stub/ship-now")!!).build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonArray }

    private fun subscription(id: String) = BridgeSubscriptionsObject.NewSubscriptionObject(
        ShopifySubscriptionObject(id, null, null, null, null, ShipNowStatus.SHIPPABLE, 4, null, true, emptyList(), null, null)
    )

    private fun shipAndAwait(subscription: BridgeSubscriptionsObject): ShipNowComplete {
        viewModel.shipNowComplete.value = null
        viewModel.shipNow(subscription)
        awaitMain { viewModel.shipNowComplete.value != null }
        return viewModel.shipNowComplete.value!!
    }

    @Test
    fun theChosenSubscriptionIsShippedAndTheDialogToldSo() {
        val chosen = subscription("8812")
        viewModel.loadShipNowScreenData(listOf(subscription("8811"), chosen))

        assertTrue(shipAndAwait(chosen).isShippable)
        val sent = shipments()
        assertEquals(1, sent.size())
        assertEquals("8812", sent[0].asJsonObject["subscription"].asString)
        assertEquals("anna@example.org", sent[0].asJsonObject["user"].asString)
        assertEquals(false, viewModel.inProgressState.value)
    }

    @Test
    fun aRefusedRequestCompletesAsNotShipped() {
        shipAndAwait(subscription("8812"))
        // The shop ships a subscription early once; the second request is refused.
        assertFalse(shipAndAwait(subscription("8812")).isShippable)
        assertEquals(1, shipments().size())
    }

    @Test
    fun withoutAChoiceNothingIsSent() {
        viewModel.shipNow(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.shipNowComplete.value)
        assertEquals(0, shipments().size())
    }
}
