/*
 * Joins another user's photo album by its code through the new-album screen. An album owned by ben
 * is created on the backend, and its join key is kept. The albums list is then opened for anna,
 * and the create button starts the new-album activity for result. That activity is built from the
 * captured intent. Its join tab is filled in and sent. The activity's result is fed back to the
 * list by hand, and the joined album must then show there.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbumType
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.PhotoStepsNewAlbumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The new-album screen's join tab: an album joined by its code on stubs.AppBackend comes back to the albums list. */
@RunWith(RobolectricTestRunner::class)
class JoinAlbumFragmentTest {

    /**
     * Provides album creation, the repository and the albums screen; stop() shuts it down after
     * each test.
     */
    private val backend = PhotoStepsBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun anAlbumJoinedByItsCodeShowsInTheList() {
        // Ben's album, whose code he gave Anna.
        val code = backend.createAlbum("ben@example.org", "Ben's bump", PhotoStepsAlbumType.PREGNANCY).join_key!!

        // From here the list is opened for anna, who does not own the album, so it can only appear
        // through the join.
        backend.repository("anna@example.org")
        val list = backend.openAlbums()
        list.findViewById<TextView>(R.id.create_album).performClick()
        // The create button starts the form for result; the captured intent is needed to build it
        // and to answer it later.
        val opened = shadowOf(list).nextStartedActivityForResult
        val form = Robolectric.buildActivity(PhotoStepsNewAlbumActivity::class.java, opened.intent).setup().get()

        val tabs = form.findViewById<TabLayout>(R.id.new_album_tabs)
        assertEquals("Join album", tabs.getTabAt(1)!!.text)
        tabs.getTabAt(1)!!.select()
        // The join tab's content appears after selection, so the test waits for its button to be
        // shown before using it.
        backend.awaitMain { form.findViewById<View>(R.id.btn_join_album)?.isShown == true }
        val join = form.findViewById<Button>(R.id.btn_join_album)
        form.findViewById<EditText>(R.id.et_join_code).setText(code)
        // Without the accepted terms the code can't be sent.
        assertFalse(join.isEnabled)
        // One click toggles the unchecked terms box on, which enables the join button.
        form.findViewById<CheckBox>(R.id.cb_join_terms).performClick()
        join.performClick()
        // A successful join finishes the form, which is the signal that the join call completed.
        backend.awaitMain { form.isFinishing }

        // The shadow keeps the result code and intent the form set before finishing.
        val result = shadowOf(form)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Robolectric passes no result between activities, so the form's result is handed to the
        // list here, as the system would do.
        shadowOf(list).receiveResult(opened.intent, result.resultCode, result.resultIntent)
        val albums = list.findViewById<RecyclerView>(R.id.rv_albums)
        // Both counts are awaited, because the adapter can hold the item before the RecyclerView
        // has laid out its row.
        backend.awaitMain { albums.adapter?.itemCount == 1 && albums.childCount == 1 }
        assertEquals("Ben's bump", albums.getChildAt(0).findViewById<TextView>(R.id.tv_album_name).text.toString())
    }
}
