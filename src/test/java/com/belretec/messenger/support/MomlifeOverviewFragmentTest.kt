/*
 * Walks the Momlife newsletter from HomeActivity into MomlifeActivity's overview and its sign-up
 * form against a stub server. It checks what the form sends and which of the overview's three
 * holders shows. start seeds a user with a name and address and one country, and empties
 * CountryCache so the country comes from this server. openForm and pickDate bring each test to a
 * filled form; the tests then submit it and read /_stub/momlife-signups to see what arrived.
 * controller is set inside openForm, so shown works only after openForm has run.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife.MomlifeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.PickCountryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The Momlife newsletter's overview in MomlifeActivity, as Home starts it, and its sign-up form
 * (NewsletterFragment), against stubs.AppBackend.
 */
@RunWith(RobolectricTestRunner::class)
class MomlifeOverviewFragmentTest {

    private val backend = SignedInBackend()
    /**
     * Set only in openForm; reading it before then throws, because it is lateinit.
     */
    private lateinit var controller: ActivityController<MomlifeActivity>

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna", "lastname" to "Berg", "street" to "Hauptstr. 1", "zip" to "10115", "city" to "Berlin")
        backend.signIn()
        backend.post("/_stub/countries", """[{"id":1,"name":"Deutschland","iso":"DE"}]""")
        // Cleared so the form's country comes from this test's server and not from a list cached
        // by an earlier test.
        CountryCache.countries.clear()
    }

    @After
    fun stop() = backend.shutdown()

    /**
     * True only when the activity's view with this id is VISIBLE; INVISIBLE and GONE both count as
     * not shown.
     */
    private fun shown(id: Int) = controller.get().findViewById<View>(id).visibility == View.VISIBLE

    /** Home -> the notifications' Momlife button -> the overview -> its sign-up button: the form. */
    private fun openForm(): NewsletterFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home only starts the activity; Robolectric records the intent, which then builds
        // MomlifeActivity just as the app would start it.
        home.startMomlifeActivity()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MomlifeActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(MomlifeActivity::class.java, intent).setup()
        // A user with no sign-up first sees the inactive holder.
        assertTrue(backend.awaitMain { shown(R.id.unactiveHolder) })
        controller.get().findViewById<View>(R.id.registerButton).performClick()
        var form: NewsletterFragment? = null
        // Polls until the form fragment is attached and its country field is filled, that is,
        // until the country has loaded; form is set again on each poll.
        assertTrue(backend.awaitMain {
            form = controller.get().supportFragmentManager.findFragmentByTag("NewsletterFragment") as NewsletterFragment?
            form?.binding?.customerCountry?.text?.isNotEmpty() == true
        })
        return form!!
    }

    /** Picks [daysAhead] from today in the form's date picker. */
    private fun pickDate(form: NewsletterFragment, daysAhead: Int) {
        form.binding.showTimePicker.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Today plus daysAhead in the local calendar; a negative value picks a day in the past.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, daysAhead) }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so the form has handled the picked date before the caller checks
        // it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFormSignsUpThenTheEmailMakesItActive() {
        val form = openForm()
        // Expecting a baby: the due date 100 days on is week 25; name and email come from the profile.
        form.binding.pregnantButton.performClick()
        pickDate(form, 100)
        assertEquals("Deutschland", form.binding.customerCountry.text.toString())
        form.binding.registerButton.performClick()

        // The form closes and the overview waits for the email's confirmation.
        assertTrue(backend.awaitMain { shown(R.id.waitingHolder) })
        // single() fails unless exactly one sign-up arrived; name and email come from the profile,
        // country_iso from the loaded country, and pregnancy_week arrives as a string.
        val signUp = backend.getJson("/_stub/momlife-signups").asJsonArray.single().asJsonObject
        assertEquals("Anna", signUp.get("name").asString)
        assertEquals("anna@example.org", signUp.get("email").asString)
        assertEquals("DE", signUp.get("country_iso").asString)
        assertEquals("25", signUp.get("pregnancy_week").asString)

        // Marks the email as confirmed on the server; pausing and resuming the activity makes the
        // overview show the active holder.
        backend.post("/_stub/momlife-confirm", """{"email":"anna@example.org"}""")
        controller.pause().resume()
        assertTrue(backend.awaitMain { shown(R.id.activeHolder) })
        // Only the active holder shows; the other two are hidden.
        assertTrue(!shown(R.id.waitingHolder) && !shown(R.id.unactiveHolder))
    }

    @Test
    fun theSignUpSendsThePickedDueDate() {
        val form = openForm()
        form.binding.pregnantButton.performClick()
        pickDate(form, 100)
        form.binding.registerButton.performClick()
        assertTrue(backend.awaitMain { shown(R.id.waitingHolder) })
        // due_date in seconds is the day picked, 100 days on, not the pregnancy's week count's day.
        val dueDate = backend.getJson("/_stub/momlife-signups").asJsonArray.single().asJsonObject.get("due_date").asLong
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        // Compares calendar days in one format, so the time of day does not matter; due_date is in
        // seconds, hence the multiplication by 1000.
        assertEquals(day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 100) }.time), day.format(Date(dueDate * 1000)))
    }

    @Test
    fun aRequiredFieldLeftEmptyKeepsTheSignUpOff() {
        val form = openForm()
        val register = form.binding.registerButton
        form.binding.pregnantButton.performClick()
        // A due date in the past is refused: the date stays empty.
        pickDate(form, -3)
        // The refused date leaves the field empty, and the register button stays off.
        assertEquals("", form.binding.birthDateText.text.toString())
        assertFalse(register.isEnabled)

        pickDate(form, 30)
        // With a valid date every required field is filled; emptying the name turns the button off
        // again.
        assertTrue(register.isEnabled)
        form.binding.nameInput.setText("")
        assertFalse(register.isEnabled)
        // None of the states above sent a sign-up.
        assertEquals(0, backend.getJson("/_stub/momlife-signups").asJsonArray.size())
    }

    @Test
    fun thePaperNewsletterAsksForTheAddressAndSendsIt() {
        val form = openForm()
        form.binding.pregnantButton.performClick()
        pickDate(form, 100)
        // DE and a due date: the paper newsletter's checkbox shows; ticked, the sign-up asks for the
        // address, starting from the user's billing address.
        assertTrue(form.binding.newsletterCheckboxHolder.visibility == View.VISIBLE)
        // Waits for the billing address to load, since the address step starts from it.
        assertTrue(backend.awaitMain { controller.get().shippingAddress != null })
        form.binding.newsCheckbox.performClick()
        form.binding.registerButton.performClick()
        // Idles so the address fragment is added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val address = controller.get().supportFragmentManager.fragments.filterIsInstance<AddressEditFragment>().single()
        assertEquals("Hauptstr. 1", address.binding.addressInput.text.toString())
        // Emptying a required address field turns the address button off; a new city turns it back
        // on, and the street stays as loaded.
        address.binding.cityInput.setText("")
        assertFalse(address.binding.registerButton.isEnabled)
        address.binding.cityInput.setText("Hamburg")
        address.binding.registerButton.performClick()

        assertTrue(backend.awaitMain { shown(R.id.waitingHolder) })
        val signUp = backend.getJson("/_stub/momlife-signups").asJsonArray.single().asJsonObject
        assertEquals("Hauptstr. 1", signUp.get("street").asString)
        assertEquals("Hamburg", signUp.get("city").asString)
        // No street addition was given, so the request has no such key at all.
        assertFalse(signUp.has("street_addition"))
        // After the address step, neither the form nor the address fragment is left.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is NewsletterFragment || it is AddressEditFragment })
    }

    @Test
    fun anotherCountryFromThePickerDropsThePaperNewsletter() {
        val form = openForm()
        form.binding.pregnantButton.performClick()
        // For DE, with a pregnancy chosen, the checkbox already shows before any date is picked.
        assertTrue(form.binding.newsletterCheckboxHolder.visibility == View.VISIBLE)
        form.binding.pickCountryButton.performClick()
        val pick = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(PickCountryActivity::class.java.name, pick.intent.component!!.className)
        // Feeds PickCountryActivity's result back as if France were picked; the form reads the
        // name and iso extras.
        shadowOf(controller.get()).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("name", "France").putExtra("iso", "FR"))

        assertEquals("France", form.binding.customerCountry.text.toString())
        // Outside DE the paper newsletter's checkbox is hidden, and the sign-up carries FR.
        assertEquals(View.GONE, form.binding.newsletterCheckboxHolder.visibility)
        pickDate(form, 100)
        form.binding.registerButton.performClick()
        assertTrue(backend.awaitMain { shown(R.id.waitingHolder) })
        assertEquals("FR", backend.getJson("/_stub/momlife-signups").asJsonArray.single().asJsonObject.get("country_iso").asString)
    }
}
