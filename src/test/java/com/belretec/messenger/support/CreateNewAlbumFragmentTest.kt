/*
 * Checks the album creation round trip across two activities under Robolectric. The albums list
 * launches the new-album form for a result, and the form is built from that same recorded intent,
 * then filled and submitted. Robolectric records the launch but does not start the form itself, so
 * the test reads the intent from the list's shadow. It later hands the form's result code and
 * intent back with receiveResult. The final wait needs both the adapter count and the laid-out
 * child count to be one, so the last assertion reads a row that is actually bound.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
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

/** The albums list's create button opens the new-album screen; the album it creates on stubs.AppBackend comes back to the list. */
@RunWith(RobolectricTestRunner::class)
class CreateNewAlbumFragmentTest {

    private val backend = PhotoStepsBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun anAlbumCreatedOnTheNewAlbumScreenShowsInTheList() {
        backend.repository("anna@example.org")
        val list = backend.openAlbums()
        list.findViewById<TextView>(R.id.create_album).performClick()
        val opened = shadowOf(list).nextStartedActivityForResult
        assertEquals(PhotoStepsNewAlbumActivity::class.java.name, opened.intent.component?.className)

        val form = Robolectric.buildActivity(PhotoStepsNewAlbumActivity::class.java, opened.intent).setup().get()
        val create = form.findViewById<Button>(R.id.btn_create_album)
        form.findViewById<LilEditText>(R.id.et_album_name).editTextView.setText("Our baby")
        // The name and the baby-album card are set before the terms checkbox, so the disabled
        // state checked next follows from the unticked terms.
        form.findViewById<android.view.View>(R.id.card_baby_album).performClick()
        // Without the accepted terms the form can't be sent.
        assertFalse(create.isEnabled)
        form.findViewById<CheckBox>(R.id.cb_terms).performClick()
        create.performClick()
        // The form finishes only after the backend has answered, so the test waits on isFinishing
        // instead of idling the looper once.
        backend.awaitMain { form.isFinishing }

        val result = shadowOf(form)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(list).receiveResult(opened.intent, result.resultCode, result.resultIntent)
        val albums = list.findViewById<RecyclerView>(R.id.rv_albums)
        // Waits for both counts because the adapter can report the album before the RecyclerView
        // has laid out its row.
        backend.awaitMain { albums.adapter?.itemCount == 1 && albums.childCount == 1 }
        assertEquals("Our baby", albums.getChildAt(0).findViewById<TextView>(R.id.tv_album_name).text.toString())
    }
}
