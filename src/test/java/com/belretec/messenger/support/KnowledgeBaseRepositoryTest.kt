/*
 * Calls the help centre repository directly, outside the UI. setUp starts the messenger with the
 * help centre on and seeds one category with three articles on the chat server. The search test
 * runs the paging flow through a presenter that has no UI and reads its snapshot. Other tests
 * check categories, article details, feedback, and the failure when the company id is missing from
 * the settings preferences.
 */
package com.belretec.messenger.support

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.belretec.knowledgebase.model.ArticleFeedbackPost
import com.belretec.messenger.DixaMessenger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ChatServer

/** The help centre through the chat's entry, against stubs.ChatServer's knowledge base. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseRepositoryTest {

    /**
     * A new chat server and client per test instance; tearDown closes them.
     */
    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() {
        chat.initMessenger("mt-kb", helpCentre = true)
        chat.admin("_stub/kb/category", """{"id":"c1","title":"Orders"}""")
        // Each body is "Text of" followed by the title, so an article's body always contains its
        // own title.
        for ((id, title) in listOf("a1" to "Where is my parcel?", "a2" to "Returning a parcel", "a3" to "Changing your address")) {
            chat.seedArticle(id, title, "c1", body = "Text of $title")
        }
        awaitSession()
    }

    @After
    fun tearDown() = chat.close()

    /**
     * A getter, so DixaMessenger.component is looked up on each use, after setUp has started the
     * messenger, not when the test object is built.
     */
    private val repository get() = DixaMessenger.component.knowledgeBaseRepository

    @Test
    fun searchFindsArticlesByTitle() = runBlocking<Unit> {
        // The empty event handler means nothing is drawn; the presenter only collects pages so
        // snapshot() can be read.
        val presenter = object : PagingDataPresenter<ArticleListItem>(Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ArticleListItem>) {}
        }
        // collectLatest drops the collection of an older PagingData when a newer one arrives.
        val pages = launch(Dispatchers.Default) { repository.findArticles("parcel").collectLatest { presenter.collectFrom(it) } }
        // The test waits at most 10 seconds for the first page update; withTimeout throws if none
        // comes.
        withTimeout(10_000) { presenter.onPagesUpdatedFlow.first() }
        // runBlocking waits for its child coroutines, so the collector must be cancelled or the
        // test would never return.
        pages.cancel()

        // "parcel" matches a1 and a2 but not a3, "Changing your address", and the results keep
        // seed order.
        assertEquals(listOf("a1" to "Where is my parcel?", "a2" to "Returning a parcel"), presenter.snapshot().items.map { it.id to it.title })
        // Every result's subtitle is its category's title, and all three articles are in "Orders".
        assertEquals(setOf("Orders"), presenter.snapshot().items.map { it.subtitle }.toSet())
    }

    @Test
    fun categoriesListTheirArticlesAndFeedbackIsTaken() = runBlocking<Unit> {
        val categories = repository.getCategoriesWithArticles()
        assertEquals(listOf("Orders"), categories.map { it.title })
        assertEquals(3, categories.single().articles.size)
        assertEquals(ArticlePaging(null, null, 3), categories.single().paging)

        val details = repository.getArticleDetails("a3")
        assertEquals("Changing your address", details.title)
        // The seeded body is "Text of Changing your address", which contains the title.
        assertTrue(details.body.contains("Changing your address"))

        // Nothing is asserted; the test passes as long as the submission does not throw.
        repository.submitArticleFeedback(ArticleFeedbackRequest("a3", details.title, ArticleFeedbackPost.Reaction.POSITIVE))
    }

    /**
     * The test passes only if the call below throws IllegalStateException.
     */
    @Test(expected = IllegalStateException::class)
    fun withoutACompanyIdTheHelpCentreIsNotAsked() = runBlocking<Unit> {
        // commit() writes the removal synchronously, so the company id is already gone when the
        // repository is asked.
        DixaMessenger.component.settingsRepository.preferences.sharedPreferences.edit()
            .remove("integrations_elevio_company_id").commit()
        repository.getCategoriesWithArticles()
    }
}
