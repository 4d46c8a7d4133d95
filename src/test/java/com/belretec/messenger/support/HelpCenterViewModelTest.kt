package com.belretec.messenger.support

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.DixaMessenger
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer

/** The help centre's list through its view model, against stubs.ChatServer's knowledge base. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterViewModelTest {

    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() {
        chat.seedMessenger("mt-hc", helpCentre = true)
        chat.admin("_stub/kb/category", """{"id":"c1","title":"Orders"}""")
        chat.admin("_stub/kb/category", """{"id":"c2","title":"Payments"}""")
        chat.admin("_stub/kb/category", """{"id":"c3","title":"Refunds","parentId":"c2"}""")
        chat.admin(
            "_stub/kb/article",
            """{"id":"a1","title":"Where is my parcel?","body":"Text","categoryId":"c1","author":{"id":"u1","name":"Care","avatar":"https://img.example/u1.png"}}"""
        )
        DixaMessenger.init(ApplicationProvider.getApplicationContext(), "mt-hc")
        runBlocking {
            DixaMessenger.component.connect()
            withTimeout(10_000) {
                DixaMessenger.component.sessionStarter.connectionState.filter { it == RequestState.SUCCEED }.first()
            }
        }
    }

    @After
    fun tearDown() {
        DixaMessenger.component.close()
        chat.shutdown()
    }

    private fun newViewModel() = DixaMessenger.component.let {
        HelpCenterViewModel(it.knowledgeBaseRepository, LocaleSettings(it.settingsRepository), NavigationRouter(), it.socketComponent)
    }

    /** Runs the main looper until the articles' state leaves LoadingState. */
    private fun awaitArticles(viewModel: HelpCenterViewModel): SealedBase {
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.articlesState.value == LoadingState && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.articlesState.value
    }

    @Test
    fun listShowsTheCategoriesTheServerHolds() {
        val viewModel = newViewModel()
        assertTrue(awaitArticles(viewModel) is LoadedState<*>)

        val categories = viewModel.getCategories()!!
        assertEquals(listOf("Orders", "Payments"), categories.map { it.title })
        assertEquals(listOf("Where is my parcel?"), categories[0].articles.map { it.title })
        assertEquals(listOf("Refunds"), categories[1].subCategories!!.map { it.title })
        // A subcategory's id finds the top-level category that holds it.
        assertEquals("Payments", viewModel.findCategory("c3", categories)?.title)
    }

    @Test
    fun aFailedFetchBecomesAnErrorState() {
        DixaMessenger.component.settingsRepository.preferences.sharedPreferences.edit()
            .remove("integrations_elevio_company_id").commit()
        val viewModel = newViewModel()
        assertTrue(awaitArticles(viewModel) is ErrorState)
    }

    /** Runs the main looper until [done] or ten seconds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aCategoryOpensToItsFirstPageAndLoadsTheRest() {
        for (i in 1..12) {
            chat.admin(
                "_stub/kb/article",
                """{"id":"p$i","title":"Payment $i","body":"Text","categoryId":"c2","author":{"id":"u1","name":"Care","avatar":"https://img.example/u1.png"}}"""
            )
        }
        val viewModel = newViewModel()
        awaitArticles(viewModel)
        fun payments() = viewModel.getCategories()!!.single { it.id == "c2" }
        assertEquals(10, payments().articles.size)
        assertEquals(12, payments().pagination.total)

        viewModel.toggleSection(payments())
        idleUntil { payments().isExpanded }
        viewModel.getCategoryArticles(payments())
        idleUntil { payments().articles.size > 10 }

        assertEquals((1..12).map { "Payment $it" }, payments().articles.map { it.title })
        assertTrue(payments().isExpanded)
        assertEquals(null, payments().paging.next)
    }
}
