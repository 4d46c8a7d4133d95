/*
 * Runs each of four menu sheets through one helper, pick, against a bare parent Fragment that
 * setUp adds to a plain FragmentActivity. pick listens on a given FragmentManager for a request
 * key, shows the sheet in the parent's child manager, taps one row and returns the Serializable
 * read from the result bundle, once the sheet has gone. Each test passes its own sheet, row,
 * manager and keys.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.Serializable

/**
 * The photo steps menu sheets in a plain FragmentActivity, each shown from a parent fragment as its
 * screens do: a tapped row hands the choice to the parent's listener and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoStepsMenuSheetsTest {

    /**
     * Set anew in setUp before each test; pick uses it both as the listener's lifecycle owner and
     * as the sheets' host.
     */
    private lateinit var parent: Fragment

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        parent = Fragment()
        // commitNow attaches the parent at once, so its childFragmentManager is ready when a test
        // calls pick.
        activity.supportFragmentManager.beginTransaction().add(parent, "screen").commitNow()
    }

    private fun pick(sheet: BottomSheetBase, rowId: Int, results: FragmentManager, key: String, bundleKey: String): Serializable? {
        var picked: Serializable? = null
        // Registered before the sheet is shown, so the result the tapped row sets reaches it; a
        // key the sheet never uses leaves picked null.
        results.setFragmentResultListener(key, parent) { _, bundle: Bundle ->
            @Suppress("DEPRECATION")
            picked = bundle.getSerializable(bundleKey)
        }
        sheet.show(parent.childFragmentManager, key)
        // show only schedules its transaction; idling runs it, so requireView has a view.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<View>(rowId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
        return picked
    }

    @Test
    fun albumMenuReturnsTheTappedRow() {
        val picked = pick(PhotoStepsAlbumMenuFragment(), R.id.item_reminders, parent.childFragmentManager,
            "PhotoStepsAlbumMenuFragment", "PhotoStepsAlbumMenuFragmentData")
        assertEquals(AlbumMenuData.REMINDERS, picked)
    }

    @Test
    fun photoDetailsMenuReturnsExportAll() {
        // This sheet's result is heard on the parent's parentFragmentManager, the activity's, and
        // read under its RESULT_KEY constant.
        val picked = pick(PhotoDetailsMenuFragment(), R.id.item_export_all, parent.parentFragmentManager,
            "PhotoDetailsMenuFragment", PhotoDetailsMenuFragment.RESULT_KEY)
        assertEquals(PhotoDetailsMenuData.ExportAllRequested, picked)
    }

    @Test
    fun imagePickerMenuReturnsTheGallery() {
        val picked = pick(PhotoStepsImagePickerMenuFragment(), R.id.item_gallery, parent.childFragmentManager,
            "PhotoStepsImagePickerMenuFragment", "PhotoStepsImagePickerMenuFragmentData")
        assertEquals(ImagePickerOption.MENU_GALLERY, picked)
    }

    @Test
    fun videoEditorMenuReturnsDownload() {
        // Here the request key and the bundle key are the same string.
        val picked = pick(PhotoStepsVideoEditorMenuFragment(), R.id.item_download, parent.childFragmentManager,
            "PhotoStepsVideoEditorMenuFragment", "PhotoStepsVideoEditorMenuFragment")
        assertEquals(VideoTransferAction.DOWNLOAD_VIDEO, picked)
    }
}
