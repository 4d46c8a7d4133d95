/*
 * Tests BestChatViewModel with a real NotificationRepository and ContentService whose Retrofit
 * points at a MockWebServer. Rx io and main schedulers run on the trampoline and the call adapter
 * is synchronous. As a result, sendMessage has finished and posted its LiveData events by the time
 * it returns. The server's dispatcher records each send's form fields per conversation id, and the
 * tests compare against that record. The toChatItems check needs no network call.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm

import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatMessage
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralMessageDataResponse
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Sending in a baby-buddies chat, and how loaded messages show. */
@RunWith(RobolectricTestRunner::class)
class BestChatViewModelTest {

    /**
     * Started in start() and shut down in stop(). Each test instance has its own server and its
     * own sent map.
     */
    private val server = MockWebServer()
    /** Messages kept per conversation id: (receiver, text). */
    private val sent = mutableMapOf<String, MutableList<Pair<String, String>>>()

    @Before
    fun start() {
        // Set before any view model is built, so work it schedules on io or main runs on the test
        // thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // family/messages/send/{id} is not in stubs.AppBackend: a conversation store answers here
        // (only conversation 12 exists).
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The rest of the path after the send prefix is the conversation id. The /web/api/
                // base matches viewModel()'s base URL.
                val id = request.path!!.removePrefix("/web/api/family/messages/send/")
                // Any other id, such as 13 in aFailedSendIsReported, gets 404 with a message body,
                // and nothing is recorded.
                if (id != "12") return MockResponse().setResponseCode(404).setBody("""{"message":"No such conversation"}""")
                val form = request.body.readUtf8()
                // Extracts a multipart field's value: after the part's name header comes the blank
                // line (CRLF CRLF), then the value up to the next CRLF. The non-greedy match stops
                // at the first blank line, and the !! throws if the field is missing.
                fun part(name: String) = Regex("name=\"$name\"[\\s\\S]*?\\r\\n\\r\\n(.*)\\r\\n").find(form)!!.groupValues[1]
                // Stored as (receiver_id, message) in arrival order.
                sent.getOrPut(id) { mutableListOf() }.add(part("receiver_id") to part("message"))
                return MockResponse().setBody("""{"message":"sent"}""")
            }
        }
        server.start()
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    private fun viewModel() = BestChatViewModel(
        NotificationRepository(
            Retrofit.Builder().baseUrl(server.url("/web/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build().create(ContentService::class.java)
        )
    )

    @Test
    fun aMessageReachesTheOtherFamily() {
        val viewModel = viewModel()
        // Judging from what the server records, the arguments are the conversation id, the text
        // and the receiver id.
        viewModel.sendMessage("12", "Hello from Anna", "77")

        assertEquals(listOf("77" to "Hello from Anna"), sent["12"])
        // take() reads the event's payload. The server's body {"message":"sent"} comes back as a
        // GeneralMessageDataResponse.
        assertEquals("sent", (viewModel.sentEvents.value!!.take() as GeneralMessageDataResponse).message)
        // The last loading value is false once the send has ended.
        assertEquals(false, viewModel.loading.value!!.take())
    }

    @Test
    fun aFailedSendIsReported() {
        val viewModel = viewModel()
        viewModel.sendMessage("13", "Hi", "77")

        // The 404 status reaches the view model as an ErrorMessage carrying that code.
        assertEquals(404, (viewModel.errorEvents.value!!.take() as ErrorMessage).code)
        assertTrue(sent.isEmpty())
    }

    @Test
    fun loadedMessagesShowAsSentOnlyWhenTheUserWroteThem() {
        // The user id is 5. The first message has 5 where the second has 77, and only the second
        // is marked sentFailed.
        val items = BestChatViewModel.toChatItems(
            viewModel(),
            listOf(
                ChatMessage(1, 12, 5, 77, "Hi", 100),
                ChatMessage(2, 12, 77, 5, "Hello", 101, sentFailed = true)
            ),
            5
        )
        assertEquals(listOf(true, false), items.map { it.sent })
        // The first message is sent and successfully sent; the second is neither.
        assertEquals(listOf(true, false), items.map { it.successfullySent })
    }
}
