package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies

import android.os.Looper
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.newBuilderWithEntry
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The family-game endpoints (not in stubs.AppBackend) for the view-model tests: [answer] replies
 * to each request from the path and its form parts; every request is kept in [requests]. Rx runs
 * synchronously; coroutines resume on the main looper, which [waitFor] runs.
 */
class BabyBuddiesServer(private val answer: (path: String, form: Map<String, String>) -> MockResponse) {
    val requests = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    private val server = MockWebServer()

    val repository: NotificationRepository

    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substringAfter("/web/api/")
                val form = formParts(request.body.readUtf8())
                requests.add(path to form)
                return answer(path, form)
            }
        }
        server.start()
        val builder = RetrofitBuilder()
        builder.baseUrl(server.url("/web/api/").toString())
        // Ahead of the app's asynchronous adapter, so that the Rx calls run on the schedulers the
        // test sets.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        repository = NotificationRepository(builder.build().create(ContentService::class.java))
    }

    fun paths(): List<String> = requests.map { it.first }

    fun shutdown() {
        server.shutdown()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    companion object {
        fun json(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)

        /** The parts of a multipart form, name to value. */
        fun formParts(body: String): Map<String, String> =
            Regex("name=\"([^\"]+)\"[^\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)")
                .findAll(body).associate { it.groupValues[1] to it.groupValues[2] }

        /** Runs the main looper until [done] holds (at most 5 s). */
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(10)
            }
            check(done()) { "timed out" }
        }
    }
}
