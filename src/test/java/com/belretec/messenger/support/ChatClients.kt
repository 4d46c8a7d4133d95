package com.belretec.messenger.support

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.DixaMessenger
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The chat's clients as its entry builds them (DixaMessenger, after ServiceDefinition cases 18, 19,
 * 21: its Moshi, a pinging OkHttp client, Retrofit on the chat's host), pointed at a stubs.ChatServer
 * through the `norrifen.chat.url` setting, with the stand-in's admin calls.
 */
class ChatClients(private val server: ChatServer) {

    val adminUrl = server.start(0)

    init {
        val url = adminUrl.toHttpUrl()
        System.setProperty("norrifen.chat.url", "http://${url.host}:${url.port}")
    }

    val okHttp: OkHttpClient = OkHttpClient.Builder().pingInterval(3L, TimeUnit.SECONDS).build()

    val moshi: Moshi = DixaMessenger.buildMoshi()

    val retrofit: Retrofit = RetrofitBuilder().client(okHttp).baseUrl("https://chat-edge.example")
        .also { it.converterFactories.add(MoshiConverterFactory.create(moshi).asLenient()) }
        .build()

    fun shutdown() {
        System.clearProperty("norrifen.chat.url")
        server.shutdown()
    }

    /** Seeds the messenger for [token] (see [seedMessenger]) and sets the chat up for it, as NorrifenApp does. */
    fun initMessenger(token: String, helpCentre: Boolean = false) {
        seedMessenger(token, helpCentre)
        DixaMessenger.init(ApplicationProvider.getApplicationContext(), token)
    }

    /** Closes the chat, then stops the stand-in. */
    fun close() {
        DixaMessenger.component.close()
        shutdown()
    }

    /** POSTs to one of the stand-in's /_stub/ admin endpoints and returns the answer's body. */
    fun admin(path: String, json: String): String =
        okHttp.newCall(Request.Builder().url(adminUrl + path).post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; it.body!!.string() }

    /** The messenger's settings for [token]; with [helpCentre], the help centre's integration (company co-9) too. */
    fun seedMessenger(token: String, helpCentre: Boolean = false) = admin(
        "_stub/messenger",
        """{"messengerToken":"$token","orgName":"Norrifen Care","settings":{"avatars":null,"style":{"theme":{"background":"#FFFFFF"}},""" +
            """"general":{"title":{"de":"Hallo"},"description":{"de":"Wir helfen"},"bulletinBoardEnabled":false,""" +
            """"availableLocales":["de","en"],"minimumIdentification":"anonymous"""" +
            (if (helpCentre) ""","integrations":{"elevio":{"companyId":"co-9"}}}}}""" else "}}}")
    )

    /** A help-centre article of the category [categoryId], written by Care. */
    fun seedArticle(id: String, title: String, categoryId: String, body: String = "Text") = admin(
        "_stub/kb/article",
        """{"id":"$id","title":"$title","body":"$body","categoryId":"$categoryId","author":{"id":"u1","name":"Care","avatar":"https://img.example/u1.png"}}"""
    )
}

/** Waits (10 s at most) until the chat's session is up; with [connect], connects it first (nothing new while a connection is under way). */
fun awaitSession(connect: Boolean = true) = runBlocking<Unit> {
    if (connect) DixaMessenger.component.connect()
    withTimeout(10_000) { DixaMessenger.component.sessionStarter.connectionState.first { it == RequestState.SUCCEED } }
}

/** Runs the main looper (50 ms steps) until [done] or 10 s have passed, then once more. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}
