package com.belretec.messenger.support

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.NameSignActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm.NameSignState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** FileProvider keeps an authority's roots for the process, while each Robolectric test has its own data folder. */
internal fun forgetFileProviderRoots() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

/**
 * The name sign's start button opens its pick page: the child's name, birth date and time picked there are the
 * name sign's form, and its button is enabled only once all three are set. "Next" pages to the gender page (the
 * toolbar's back steps back), whose pick sends the form and opens the name sign's PDF.
 */
@RunWith(RobolectricTestRunner::class)
class PickNameFragmentTest {

    private val backend = SignedInBackend()

    @After
    fun stop() {
        backend.shutdown()
        forgetFileProviderRoots()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun picker(page: NameSignActivity) =
        (page.supportFragmentManager.fragments.single { it is PickNameFragment }.requireFragmentManager()
            .findFragmentByTag("DATE_PICKER") as DialogFragment).requireDialog()

    @Test
    fun theNameAndBirthPickedAreTheFormAndEnableTheNextStep() {
        backend.addUser()
        backend.signIn()
        val page = NamesFinderRoute.openNameSign()
        idle()
        val next = page.findViewById<View>(R.id.centerButton)
        assertFalse(next.isEnabled)

        page.findViewById<EditText>(R.id.finalName).setText("Mila")
        page.findViewById<View>(R.id.birthdateText).performClick()
        idle()
        (picker(page) as DatePickerDialog).apply { updateDate(2024, 4, 3) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(next.isEnabled)
        page.findViewById<View>(R.id.clockIcon).performClick()
        idle()
        (picker(page) as TimePickerDialog).apply { updateTime(9, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val form = page.nameSignVM.state.value!!
        assertEquals("Mila", form.firstName)
        assertEquals("03.05.2024", page.findViewById<TextView>(R.id.birthdateText).text.toString())
        assertEquals("09:05", page.findViewById<TextView>(R.id.timeOfBirthText).text.toString())
        assertTrue(next.isEnabled)
        next.performClick()
        idle()
        val pager = page.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(1, pager.currentItem)
        // The toolbar's back steps back a page, and Next pages on again.
        page.findViewById<View>(R.id.leftButton).performClick()
        assertEquals(0, pager.currentItem)
        next.performClick()
        idle()
        assertEquals(1, pager.currentItem)

        page.findViewById<View>(R.id.genderGirl).performClick()
        assertTrue(backend.awaitMain { shadowOf(page).peekNextStartedActivity() != null })
        val pdf = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/pdf", pdf.action to pdf.type)
        val text = String(File(page.cacheDir, "name_sign.pdf").readBytes())
        assertTrue(text.startsWith("%PDF") && "(Mila)" in text && "(f)" in text && "(2024-05-03)" in text)
    }

    @Test
    fun aNameSignPdfThatNoAppCanOpenTellsTheUser() {
        backend.addUser()
        backend.signIn()
        val page = NamesFinderRoute.openNameSign()
        idle()
        // No app on the device views PDF documents.
        shadowOf(page.application).checkActivities(true)
        page.nameSignVM.submit(NameSignState(firstName = "Mila", gender = "f"))
        assertTrue(backend.awaitMain { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("No app found to open PDF documents", ShadowToast.getTextOfLatestToast())
    }
}
