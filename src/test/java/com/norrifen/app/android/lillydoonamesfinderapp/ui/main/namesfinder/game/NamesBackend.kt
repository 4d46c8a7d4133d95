package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game

import com.belretec.messenger.support.NotificationRepository
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend

/** stubs.AppBackend with the names game seeded, and a signed-in ContentService per user. */
class NamesBackend {
    private val backend = AppBackend()
    val api: HttpUrl = backend.start(0).toHttpUrl()

    fun post(path: String, json: String): String = OkHttpClient().newCall(
        Request.Builder().url(api.resolve(path)!!).post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }

    fun addUser(email: String, firstname: String) =
        post("/_stub/users", """{"email":"$email","password":"secret1","firstname":"$firstname"}""")

    /** Logs in and answers the user's data (access_token, connection_key, ...). */
    private fun login(email: String) = OkHttpClient().newCall(
        Request.Builder().url(api.resolve("user/login")!!)
            .header("Authorization", Credentials.basic(email, "secret1"))
            .post(ByteArray(0).toRequestBody()).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data") }

    fun connectionKey(email: String): String = login(email).get("connection_key").asString

    fun repository(email: String): NotificationRepository {
        val token = login(email).get("access_token").asString
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("User-Auth", "Bearer $token").build())
        }.build()
        return NotificationRepository(
            Retrofit.Builder().baseUrl(api).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build().create(ContentService::class.java)
        )
    }

    fun shutdown() = backend.shutdown()
}
