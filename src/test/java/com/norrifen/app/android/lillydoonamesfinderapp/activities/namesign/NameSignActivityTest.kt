package com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign

import android.os.Looper
import android.view.View
import com.belretec.messenger.support.NamesFinderRoute
import com.belretec.messenger.support.NameSectionsHandler
import com.belretec.messenger.support.NameSignCache
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The name sign's host, opened by its start screen's button, keeps the name sections its view model is given. */
@RunWith(RobolectricTestRunner::class)
class NameSignActivityTest {

    private val backend = SignedInBackend()

    @After
    fun stop() {
        backend.shutdown()
        NameSignCache.firstItems.clear()
    }

    private fun name(id: Int, name: String) = NameResponse(id, id, name, "f", 0, null, null)

    @Test
    fun theStartButtonOpensTheHostThatKeepsTheLatestNameSection() {
        val nameSign = NamesFinderRoute.openNameSign()
        val sections = NameSectionsHandler(nameSign.nameSignVM, 0)

        // The first commit's handler hands the section on ("" is the gender its code compares with).
        sections.invoke(arrayListOf(NameSectionResponse("", arrayListOf(name(1, "Anna"), name(2, "Ella")))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Anna", "Ella"), NameSignCache.firstItems.map { (it as NameResponse).name })

        // A later section replaces the kept one; an empty one clears it.
        sections.invoke(arrayListOf(NameSectionResponse("", arrayListOf(name(3, "Mia")))))
        assertEquals(listOf("Mia"), NameSignCache.firstItems.map { (it as NameResponse).name })
        sections.invoke(arrayListOf(NameSectionResponse("", arrayListOf())))
        assertEquals(emptyList<Any?>(), NameSignCache.firstItems)
    }
}
