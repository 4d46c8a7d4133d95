/*
 * Loads ContentWallFeedViewModel against ContentWallBackend and checks which of three seeded
 * articles the feed shows, before and after preferences are stored. Each load uses a fresh view
 * model sharing one database. Each load waits through awaitMain, which fails with "timed out" if
 * the feed never reaches the expected size.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed

import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.SubscriptionDataRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.ContentWallBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.settings.ContentSettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The feed shows the articles stubs.AppBackend holds for the user's preferences. */
@RunWith(RobolectricTestRunner::class)
class ContentWallFeedViewModelTest {
    /**
     * a1 has no user_types and is shown to everyone. a2 targets pregnant users. a3 targets only
     * the two baby types and so never appears in this test.
     */
    private val server = ContentWallBackend(
        """[{"id":"a1","type":"Article","title":"Sleeping through the night"},
            {"id":"a2","type":"Article","title":"The third trimester","sub_category":"pregnancy-life","user_types":["pregnant"]},
            {"id":"a3","type":"Article","title":"First steps","sub_category":"toddler-life","user_types":["female-baby","male-baby"]}]"""
    )
    private val database = server.openDatabase()

    @After
    fun stop() {
        database.close()
        server.shutdown()
    }

    private fun viewModel(): ContentWallFeedViewModel {
        // The shop repository has no converter. It is passed only to the
        // SubscriptionDataRepository constructor below.
        val shop = ShopifySubDetailsRepository(Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build().create(ShopifyConfiguratorService::class.java))
        return ContentWallFeedViewModel(
            server.repository,
            server.contentWallRepository(database),
            SubscriptionDataRepository(server.repository, shop, database)
        )
    }

    private fun titlesAfterLoad(model: ContentWallFeedViewModel, expected: Int): List<String?> {
        model.loadFeed()
        // Waits for the exact count, so a feed that briefly holds fewer articles is not read
        // early.
        server.awaitMain { model.feedState.value?.size == expected }
        return model.feedState.value!!.map { it.title }
    }

    @Test
    fun feedShowsTheServersArticlesAndPreferencesChangeIt() {
        // Without preferences only the article meant for everyone is in the feed.
        assertEquals(listOf("Sleeping through the night"), titlesAfterLoad(viewModel(), 1))

        // A pregnant user (the settings screen's form) gets the pregnancy article too.
        val settings = ContentSettingsViewModel(server.repository)
        settings.gender = "f"
        settings.isPregnant = true
        // The form's request body is sent directly, without the settings screen's save, so the
        // next load sees the stored preferences.
        runBlocking { server.repository.api.setContentPreferences(ContentSettingsViewModel.buildRequestBody(settings)) }
        // Compared as a set because the feed's order is not asserted.
        assertEquals(setOf("Sleeping through the night", "The third trimester"), titlesAfterLoad(viewModel(), 2).toSet())
    }
}
