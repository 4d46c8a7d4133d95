/*
 * Fills ContentSettingsViewModel's form, saves it against ContentWallBackend, and reads the feed
 * straight from the content API. A changed feed therefore shows the preferences were stored. The
 * save's loading flag is observed on dueDateData, and the saved preference comes back as a OneShot
 * on pregnancyData. Reading back goes through ContentSettingsResultHandler, which posts the stored
 * preferences on genderData.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.settings

import com.belretec.messenger.support.ContentSettingsResultHandler
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.savePreferences
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallPreference
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.ContentWallBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The content settings form: saving stores the preferences at stubs.AppBackend and reshapes the feed. */
@RunWith(RobolectricTestRunner::class)
class ContentSettingsViewModelTest {
    /**
     * a1 has no user_types, a2 is for pregnant users and a3 is for male users. Which of them
     * appear depends only on the stored preferences.
     */
    private val server = ContentWallBackend(
        """[{"id":"a1","type":"Article","title":"Sleeping through the night"},
            {"id":"a2","type":"Article","title":"The third trimester","user_types":["pregnant"]},
            {"id":"a3","type":"Article","title":"For dads","user_types":["male"]}]"""
    )

    @After
    fun stop() = server.shutdown()

    /**
     * Calls the API directly and compares sets, so the feed's order does not matter.
     */
    private fun feedTitles() = runBlocking { server.repository.api.getContentWallFeed().body()!!.map { it.title }.toSet() }

    @Test
    fun savingTheFormStoresThePreferencesAndChangesTheFeed() {
        assertEquals(setOf("Sleeping through the night"), feedTitles())
        val viewModel = ContentSettingsViewModel(server.repository)
        viewModel.gender = "f"
        viewModel.isPregnant = true
        // The same number is expected back in due_date when the preferences are read below.
        viewModel.dueDate = 1_800_000_000L
        viewModel.firstName = "Anna"
        val saving = mutableListOf<Any?>()
        // Records the OneShot's value without taking it. The save is expected to post true and
        // then false.
        viewModel.dueDateData.observeForever { saving.add(it.value) }

        viewModel.savePreferences()
        // Waits for both the saved preference and the final false, so the asserts run after the
        // save has finished.
        server.awaitMain { viewModel.pregnancyData.value != null && saving.lastOrNull() == false }

        val saved = viewModel.pregnancyData.value!!.take() as ContentWallPreference
        assertEquals("Anna", saved.firstname)
        assertEquals(listOf<Any?>(true, false), saving)
        assertEquals(setOf("Sleeping through the night", "The third trimester"), feedTitles())

        // The form's loader reads the stored preferences back.
        val loaded = ContentSettingsViewModel(server.repository)
        // blockingGet waits for the stored preferences. The handler is then invoked directly, with
        // 0 as its second argument.
        ContentSettingsResultHandler(loaded, 0).invoke(server.repository.api.getContentWallPreferences().blockingGet())
        val preferences = (loaded.genderData.value as OneShot).take() as ContentWallPreference
        assertEquals(true, preferences.is_pregnant)
        assertEquals(1_800_000_000L, preferences.due_date)
        assertEquals(false, loaded.loadingState.value!!.peekContent())
    }

    @Test
    fun aFatherWithoutPregnancyGetsTheMaleFeed() {
        val viewModel = ContentSettingsViewModel(server.repository)
        viewModel.gender = "m"
        viewModel.isPartnerPregnant = false
        viewModel.isPregnancyPlanned = false
        viewModel.savePreferences()
        server.awaitMain { viewModel.pregnancyData.value != null }

        // A male user with no pregnancy gets a3 and the general article, but not a2.
        assertEquals(setOf("Sleeping through the night", "For dads"), feedTitles())
    }
}
