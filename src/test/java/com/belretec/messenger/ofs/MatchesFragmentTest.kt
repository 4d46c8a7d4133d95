package com.belretec.messenger.ofs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.NamesFinderRoute
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.clearUserPrefs
import com.belretec.messenger.support.saveUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The game's menu sheet's matches row opens the matches (GameBaseActivity, position 1): they are the
 * names both partners liked, by gender; a name only one of them liked is not among them.
 */
@RunWith(RobolectricTestRunner::class)
class MatchesFragmentTest {

    private val backend = NamesBackend(syncRx = true)

    @After
    fun stop() {
        clearUserPrefs()
        backend.shutdown()
    }

    private fun like(email: String, vararg ids: Int) {
        val api = backend.repository(email).api
        ids.forEach {
            api.react(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name_id", it.toString())
                .addFormDataPart("reaction", "1").build()).blockingGet()
        }
    }

    private fun names(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.nameText)).text.toString()
        }
    }

    @Test
    fun theMatchesAreTheNamesBothPartnersLiked() {
        backend.addUser("anna@example.org", "Anna")
        backend.addUser("ben@example.org", "Ben")
        backend.post(
            "/_stub/names",
            """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"},{"id":3,"name":"Cleo","gender":"f"},{"id":4,"name":"Dani","gender":"mf"}]"""
        )
        backend.repository("ben@example.org").api.connectDirectly(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("partner_key", backend.connectionKey("anna@example.org")).build()
        ).blockingGet()
        like("anna@example.org", 1, 2, 4)
        like("ben@example.org", 2, 3, 4)
        saveUserProfile(CurrentUserData.from("""{"id":1,"email":"anna@example.org","is_guest":false}"""))
        backend.useSingleton(backend.appRepository("anna@example.org"))
        PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")

        // The game's menu icon opens its sheet; the sheet's matches row opens the game base's matches.
        val screen = NamesFinderRoute.openFromMenu(R.id.matchesHolder)
        assertEquals(listOf("Bo"), names(screen.findViewById(R.id.maleList)))
        assertEquals(emptyList<String>(), names(screen.findViewById(R.id.femaleList)))
        assertEquals(listOf("Dani"), names(screen.findViewById(R.id.unisexList)))
    }
}
