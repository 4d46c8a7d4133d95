package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The about screen, opened from the settings screen's "About us" row of a signed-in user (stubs.AppBackend). */
@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theAboutRowOpensThePagesAndTheBackArrowLeaves() {
        val fragment = openSettingsRow<AboutFragment>("About us", R.id.contentList)
        val holder = fragment.requireParentFragment()
        val binding = fragment.binding
        // The brand's name in the html paragraph is coloured; the pager starts on its second page.
        assertEquals("Sample Brand is there for you from pregnancy on.", binding.cancelButton.text.toString())
        assertEquals(1, binding.scrollView.currentItem)
        binding.scrollView.currentItem = 3
        assertEquals(R.drawable.dot_indicator_selected, shadowOf(binding.birthTime.background).createdFromResId)
        assertEquals(R.drawable.dot_indicator, shadowOf(binding.thirdPhotoView.background).createdFromResId)

        fragment.requireView().findViewById<View>(R.id.leftButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(holder.childFragmentManager.fragments.last() is MainSettingsFragment)

        // System back leaves it the same way, not the app (the tab's holder is home's primary navigation fragment).
        val list = holder.requireView().findViewById<RecyclerView>(R.id.contentList)
        list.getChildAt(rowTitles(list).indexOf("About us")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(holder.childFragmentManager.fragments.last() is AboutFragment)
        holder.requireActivity().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(holder.childFragmentManager.fragments.last() is MainSettingsFragment)
        assertFalse(holder.requireActivity().isFinishing)
    }
}
