package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.ContentWallRepository
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.newBuilderWithEntry
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * stubs.AppBackend with a signed-in user and seeded articles, the app's content service on it (the
 * user's token in User-Auth, as the app's interceptor sends it) and the content-wall database.
 */
class ContentWallBackend(articles: String) {
    val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = AppBackend()
    private val api = backend.start(0)
    private val http = OkHttpClient()
    val repository: NotificationRepository

    init {
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        post("_stub/users", """{"email":"anna@example.org","password":"secret1","firstname":"Anna"}""")
        post("_stub/content-wall/articles", articles)
        val login = http.newCall(
            Request.Builder().url(api + "user/login").header("Authorization", Credentials.basic("anna@example.org", "secret1"))
                .post(ByteArray(0).toRequestBody()).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val token = login.getAsJsonObject("data").get("access_token").asString
        val builder = RetrofitBuilder()
        builder.baseUrl(api)
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        builder.client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("User-Auth", "Bearer $token").build()) }.build())
        repository = NotificationRepository(builder.build().create(ContentService::class.java))
    }

    private fun post(path: String, json: String) {
        val root = api.removeSuffix("web/api/")
        http.newCall(Request.Builder().url(root + path).post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    fun openDatabase(): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "norrifen_add_database").build()

    fun contentWallRepository(database: AppDatabase = openDatabase()) = ContentWallRepository(repository, database)

    /** Runs the main looper (where Rx answers and view-model coroutines resume) until [done] holds. */
    fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        check(done()) { "timed out" }
    }

    fun shutdown() = backend.shutdown()
}
