package com.norrifen.app.android.lillydoonamesfinderapp

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.AdsHolder
import com.belretec.messenger.support.AllFeaturesRepository
import com.belretec.messenger.support.ApiServiceProvider
import com.belretec.messenger.support.AuthHeaderInterceptor
import com.belretec.messenger.support.ConfiguratorApi
import com.belretec.messenger.support.InnovationClubRepository
import com.belretec.messenger.support.LoginRepository
import com.belretec.messenger.support.MarkReadMapper
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PhotoStepsApi
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.newBuilderWithEntry
import com.belretec.messenger.support.saveUserProfile
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * stubs.AppBackend on a free port for the tests: its admin calls, seeded users and their sign-in,
 * and the app's clients on it. With [apiProperty] the app's own clients (ApiServiceProvider, the
 * RetrofitBuilder with AuthHeaderInterceptor) reach it through the `norrifen.api.url` setting; with
 * [syncRx] Rx runs synchronously (io and main on the trampoline) until [shutdown].
 *
 * The app keeps its repositories one a process (MarkReadMapper holders: the content repository,
 * the club's, the photo steps', the subscriptions' ...), each with the client it was first made
 * with. A server's test empties them all when it starts and again at [shutdown], after its own
 * background calls have ended, so that the graph makes them again on the next test's server (a
 * repository left on a stopped server made the next start's current-user call fail). The content
 * repository is put on this server's app client at once; [useSingleton] puts another one in place.
 */
open class SignedInBackend(private val apiProperty: Boolean = true, private val syncRx: Boolean = false) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val backend = AppBackend()
    val api: HttpUrl = backend.start(0).toHttpUrl()
    val http = OkHttpClient()

    init {
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        if (apiProperty) System.setProperty("norrifen.api.url", "http://${api.host}:${api.port}")
        if (syncRx) {
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
            RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        }
        clearSingletons()
        useSingleton(NotificationRepository(retrofit(api.toString()).create(ContentService::class.java)))
    }

    /** POSTs [json] to [path] (an admin path such as "/_stub/users") and answers the body. */
    fun post(path: String, json: String): String = http.newCall(
        Request.Builder().url(api.resolve(path)!!).post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }

    fun bytes(url: String): ByteArray = http.newCall(Request.Builder().url(api.resolve(url)!!).build()).execute().use { it.body!!.bytes() }

    fun get(url: String): String = String(bytes(url))

    fun getJson(path: String): JsonElement = JsonParser.parseString(get(path))

    /** Signs up [email] (password "secret1") with the other [fields] of the user. */
    fun addUser(vararg fields: Pair<String, Any>, email: String = "anna@example.org"): String {
        val user = JsonObject().apply { addProperty("email", email); addProperty("password", "secret1") }
        fields.forEach { (name, value) -> if (value is Boolean) user.addProperty(name, value) else user.addProperty(name, value.toString()) }
        return post("/_stub/users", user.toString())
    }

    /** A raw `user/login` call: the user's data (id, access_token, connection_key, ...). */
    fun login(email: String, password: String = "secret1"): JsonObject = http.newCall(
        Request.Builder().url(api.resolve("user/login")!!).header("Authorization", Credentials.basic(email, password))
            .post(ByteArray(0).toRequestBody()).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data") }

    fun token(email: String): String = login(email).get("access_token").asString

    /** Signs in through the login screen's view model and keeps the profile as the login screen does. */
    fun signIn(email: String = "anna@example.org", password: String = "secret1"): CurrentUserData {
        val login = LoginViewModel(LoginRepository(ApiServiceProvider(context)))
        login.login(context, email, password)
        awaitMain { login.loginSuccess.value != null }
        return (login.loginSuccess.value as CurrentUserData).also { saveUserProfile(it) }
    }

    /** The app's client as ServiceFactory builds it: its converters and AuthHeaderInterceptor's headers. */
    fun retrofit(baseUrl: String = "https://app.example/web/api/"): Retrofit = RetrofitBuilder().also { builder ->
        builder.baseUrl(baseUrl)
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        builder.client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(context, "")).build())
    }.build()

    fun contentService(): ContentService = retrofit().create(ContentService::class.java)

    /** The app's client on this server, sending [token] in User-Auth as the app's interceptor does. */
    fun retrofitAs(token: String): Retrofit = RetrofitBuilder().also { builder ->
        builder.baseUrl(api.toString())
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        builder.client(userAuth(token))
    }.build()

    /** A plain Retrofit on this server whose Rx calls run synchronously, with [token] in User-Auth if given. */
    fun syncRetrofit(token: String? = null): Retrofit = Retrofit.Builder().baseUrl(api)
        .apply { if (token != null) client(userAuth(token)) }
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        .build()

    private fun userAuth(token: String) = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("User-Auth", "Bearer $token").build())
    }.build()

    /** Runs the main looper (where Rx answers and view-model coroutines resume) until [done] holds; answers whether it did. */
    open fun awaitMain(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done()
    }

    /** Puts [instance] behind the process-wide holder of its class (until [shutdown]). */
    fun <T : Any> useSingleton(instance: T): T = instance.also { instanceField.set(singletons.getValue(it.javaClass), it) }

    /**
     * Stops the server (cutting its open calls), waits for the calls' background threads, then empties
     * the app's singletons and the preferences' cache (an answer later still can't reach the next test's).
     */
    open fun shutdown() {
        backend.shutdown()
        awaitBackgroundIdle()
        clearSingletons()
        PreferenceStore.cache = ConcurrentHashMap()
        if (apiProperty) System.clearProperty("norrifen.api.url")
        if (syncRx) {
            RxJavaPlugins.reset()
            RxAndroidPlugins.reset()
        }
    }

    companion object {
        private val instanceField = MarkReadMapper::class.java.getDeclaredField("instance").apply { isAccessible = true }
        private val creatorField = MarkReadMapper::class.java.getDeclaredField("creator").apply { isAccessible = true }

        private fun holder(owner: Class<*>, of: Any? = null) =
            owner.getDeclaredField("holder").apply { isAccessible = true }.get(of) as MarkReadMapper<*, *>

        /** Each process-wide holder by the class it makes. */
        private val singletons: Map<Class<*>, MarkReadMapper<*, *>> by lazy {
            listOf(LoginRepository::class.java, PhotoStepsApi::class.java, ShopifySubDetailsRepository::class.java,
                ConfiguratorApi::class.java, InnovationClubRepository::class.java).associateWith { holder(it) } + mapOf(
                NotificationRepository::class.java to NotificationRepository.markReadMapper,
                AllFeaturesRepository::class.java to AllFeaturesRepository.FEATURES_FACTORY,
                AdsHolder::class.java to holder(AdsHolder.Companion::class.java, AdsHolder.Companion),
            )
        }

        /** Empties every holder: the next getInstance makes its instance again from the argument it is given. */
        @JvmStatic
        fun clearSingletons() = singletons.forEach { (type, holder) ->
            val make = type.constructors.single { it.parameterCount == 1 }
            creatorField.set(holder, { argument: Any? -> make.newInstance(argument) })
            instanceField.set(holder, null)
        }

        /** Background threads of the app's calls: Rx's, coroutines', OkHttp's and Room's pools. */
        private val WORKERS = listOf("RxCachedThreadScheduler", "RxComputationThreadPool", "RxSingleScheduler",
            "RxNewThreadScheduler", "DefaultDispatcher-worker", "OkHttp ", "arch_disk_io_")

        /** Waits (up to 5 s) until no worker thread runs: a late answer then can't reach the next test. */
        @JvmStatic
        fun awaitBackgroundIdle() {
            fun busy() = Thread.getAllStackTraces().keys.any { thread ->
                thread.state == Thread.State.RUNNABLE && WORKERS.any { thread.name.startsWith(it) }
            }
            val end = System.currentTimeMillis() + 5_000
            while (busy() && System.currentTimeMillis() < end) Thread.sleep(10)
        }
    }
}
