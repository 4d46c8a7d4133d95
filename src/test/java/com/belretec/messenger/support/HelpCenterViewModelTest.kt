/*
 * Tests HelpCenterViewModel against the chat server's knowledge base. It checks that the
 * categories, their articles and subcategories come through, that a fetch which cannot be made
 * becomes ErrorState, and that an expanded category loads its articles past the first page. Each
 * test seeds categories and an article, then waits for the messenger session. Only after that does
 * it build the view model from the messenger component.
 */
package com.belretec.messenger.support

import com.belretec.messenger.DixaMessenger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ChatServer

/** The help centre's list through its view model, against stubs.ChatServer's knowledge base. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterViewModelTest {

    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() {
        // helpCentre = true turns on the knowledge base, which the view model fetches from.
        chat.initMessenger("mt-hc", helpCentre = true)
        chat.admin("_stub/kb/category", """{"id":"c1","title":"Orders"}""")
        chat.admin("_stub/kb/category", """{"id":"c2","title":"Payments"}""")
        // Refunds has parentId c2, so it is expected under Payments as a subcategory, not as a
        // top-level category.
        chat.admin("_stub/kb/category", """{"id":"c3","title":"Refunds","parentId":"c2"}""")
        chat.seedArticle("a1", "Where is my parcel?", "c1")
        awaitSession()
    }

    @After
    fun tearDown() = chat.close()

    /**
     * A new view model is built per call from the messenger component's repositories, so each test
     * starts its own fetch.
     */
    private fun newViewModel() = DixaMessenger.component.let {
        HelpCenterViewModel(it.knowledgeBaseRepository, LocaleSettings(it.settingsRepository), NavigationRouter(), it.socketComponent)
    }

    /** Runs the main looper until the articles' state leaves LoadingState. */
    private fun awaitArticles(viewModel: HelpCenterViewModel): SealedBase {
        // Runs the main looper until the state is no longer LoadingState, then returns whichever
        // state was reached, loaded or error.
        idleUntil { viewModel.articlesState.value != LoadingState }
        return viewModel.articlesState.value
    }

    @Test
    fun listShowsTheCategoriesTheServerHolds() {
        val viewModel = newViewModel()
        assertTrue(awaitArticles(viewModel) is LoadedState<*>)

        val categories = viewModel.getCategories()!!
        // Only the two top-level categories are listed. Refunds shows up only inside Payments.
        assertEquals(listOf("Orders", "Payments"), categories.map { it.title })
        assertEquals(listOf("Where is my parcel?"), categories[0].articles.map { it.title })
        assertEquals(listOf("Refunds"), categories[1].subCategories!!.map { it.title })
        // A subcategory's id finds the top-level category that holds it.
        assertEquals("Payments", viewModel.findCategory("c3", categories)?.title)
    }

    @Test
    fun aFailedFetchBecomesAnErrorState() {
        // Removing the stored company id before the view model is built makes its first fetch
        // fail.
        DixaMessenger.component.settingsRepository.preferences.sharedPreferences.edit()
            .remove("integrations_elevio_company_id").commit()
        val viewModel = newViewModel()
        assertTrue(awaitArticles(viewModel) is ErrorState)
    }

    @Test
    fun aCategoryOpensToItsFirstPageAndLoadsTheRest() {
        // Payments gets 12 articles. The first load is expected to bring 10 of them while
        // reporting a total of 12.
        for (i in 1..12) chat.seedArticle("p$i", "Payment $i", "c2")
        val viewModel = newViewModel()
        awaitArticles(viewModel)
        fun payments() = viewModel.getCategories()!!.single { it.id == "c2" }
        assertEquals(10, payments().articles.size)
        assertEquals(12, payments().pagination.total)

        // The category is expanded first, and then its remaining articles are requested. Each step
        // is awaited on the main looper.
        viewModel.toggleSection(payments())
        idleUntil { payments().isExpanded }
        viewModel.getCategoryArticles(payments())
        idleUntil { payments().articles.size > 10 }

        assertEquals((1..12).map { "Payment $it" }, payments().articles.map { it.title })
        assertTrue(payments().isExpanded)
        // All 12 are now loaded in order, and no next page is left.
        assertEquals(null, payments().paging.next)
    }
}
