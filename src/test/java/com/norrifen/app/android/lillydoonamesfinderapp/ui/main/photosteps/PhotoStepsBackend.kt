package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps

import android.os.Looper
import com.belretec.messenger.support.PhotoStepsApi
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.newBuilderWithEntry
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.PhotoStepsService
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend

/** stubs.AppBackend with signed-up users; [repository] gives the photo-steps repository as one of them. */
class PhotoStepsBackend {
    private val backend = AppBackend()
    private val api = backend.start(0)
    private val http = OkHttpClient()
    private val root = api.removeSuffix("web/api/")

    /** Signs up and signs in [email]; the repository sends that user's token, as the app's interceptor does. */
    fun repository(email: String): PhotoStepsApi {
        post("_stub/users", """{"email":"$email","password":"secret1","firstname":"${email.substringBefore('@')}"}""")
        val login = http.newCall(
            Request.Builder().url(api + "user/login").header("Authorization", Credentials.basic(email, "secret1"))
                .post(ByteArray(0).toRequestBody()).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val token = login.getAsJsonObject("data").get("access_token").asString
        val builder = RetrofitBuilder()
        builder.baseUrl(api)
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        builder.client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("User-Auth", "Bearer $token").build()) }.build())
        return PhotoStepsApi(builder.build().create(PhotoStepsService::class.java))
    }

    private fun post(path: String, json: String) {
        http.newCall(Request.Builder().url(root + path).post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    fun get(url: String): ByteArray = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    fun getJson(path: String): JsonElement = JsonParser.parseString(String(get(root + path)))

    /** Runs the main looper (where the view models' coroutines resume) until [done] holds. */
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
