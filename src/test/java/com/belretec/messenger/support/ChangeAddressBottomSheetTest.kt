/*
 * Tests the address sheet opened from a subscription's details. The shop backend holds one
 * subscription whose address_id points at one seeded address. openSheet waits until the details
 * show that address, then opens the sheet from the edit icon. One test saves a changed street and
 * city and checks the details, the stored address and the sheet's dismissal. The other empties the
 * zip and checks that nothing is saved.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's subscription tab -> the details -> the address: the sheet saves the address the stand-in then holds and the screen shows. */
@RunWith(RobolectricTestRunner::class)
class ChangeAddressBottomSheetTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.signInToShop(
            subscriptions = """{"subscriptions":[{"id":"s9","address_id":"a7","next_charge_at":"2030-01-10T10:00:00Z","interval":4,
            "main_product_variants":[{"id":"v1","quantity":1,"product_variant":{"id":"p3","title":"Size 3","product_title":"Diapers"}}]}]}""",
        )
        // The id a7 matches the subscription's address_id, so this is the address the details
        // show.
        backend.post(
            "/_stub/addresses",
            """[{"id":"a7","first_name":"Anna","last_name":"Berg","address1":"Old Road 1","zip":"10115","city":"Berlin","country_iso":"DE"}]"""
        )
    }

    @After
    fun stop() = backend.shutdown()

    private fun openSheet(): Pair<SubscriptionDetailsFragment, ChangeAddressBottomSheet> {
        val details = backend.openSubscriptionDetails().details
        val address = details.requireView().findViewById<TextView>(R.id.customerAddress)
        // The details show the street on one line and the zip and city on the next, e.g. Old Road
        // 1, then 10115 Berlin.
        backend.awaitMain { address.text.toString() == "Old Road 1\n10115 Berlin" }

        details.requireView().findViewById<View>(R.id.editAddress).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is a child of the details, found by its tag.
        val sheet = details.childFragmentManager.findFragmentByTag("ChangeAddressBottomSheet") as ChangeAddressBottomSheet
        return details to sheet
    }

    /**
     * Each address field is a LilEditText, so its text is compared with a plain String.
     */
    private fun input(sheet: ChangeAddressBottomSheet, id: Int) = sheet.requireView().findViewById<LilEditText>(id)

    @Test
    fun savedAddressIsKeptAndShown() {
        val (details, sheet) = openSheet()
        // The sheet opens already filled with the current address.
        assertEquals("Old Road 1", input(sheet, R.id.et_street).text)
        input(sheet, R.id.et_street).setText("New Street 5")
        input(sheet, R.id.et_city).setText("Hamburg")
        sheet.requireView().findViewById<View>(R.id.btn_save).performClick()

        val address = details.requireView().findViewById<TextView>(R.id.customerAddress)
        // After the save the details reload and show the new street and city with the unchanged
        // zip, e.g. New Street 5, then 10115 Hamburg.
        backend.awaitMain { address.text.toString() == "New Street 5\n10115 Hamburg" }
        assertEquals("New Street 5\n10115 Hamburg", address.text.toString())
        val kept = backend.getJson("/_stub/addresses").asJsonArray[0].asJsonObject
        assertEquals("New Street 5", kept["address1"].asString)
        assertEquals("Hamburg", kept["city"].asString)
        // Fields that were not edited, such as the first name, reach the server unchanged.
        assertEquals("Anna", kept["first_name"].asString)
        // The sheet closes once the address is saved (its dismissal may come after the details reload).
        backend.awaitMain { details.childFragmentManager.findFragmentByTag("ChangeAddressBottomSheet") == null }
        assertNull(details.childFragmentManager.findFragmentByTag("ChangeAddressBottomSheet"))
    }

    @Test
    fun emptyRequiredFieldIsRefusedBeforeAnyCall() {
        val (details, sheet) = openSheet()
        // An empty zip must stop the save before any request is sent.
        input(sheet, R.id.et_zip).setText("")
        sheet.requireView().findViewById<View>(R.id.btn_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The error text sits inside the zip field's own view.
        val error = input(sheet, R.id.et_zip).findViewById<TextView>(R.id.errorText)
        assertEquals(sheet.getString(R.string.address_zip_cannot_be_empty), error.text.toString())
        // The refused sheet stays open.
        assertNotNull(details.childFragmentManager.findFragmentByTag("ChangeAddressBottomSheet"))
        val kept = backend.getJson("/_stub/addresses").asJsonArray[0].asJsonObject
        // posts is still 0 and the zip is unchanged, so no save reached the server.
        assertEquals(0, kept["posts"].asInt)
        assertEquals("10115", kept["zip"].asString)
    }
}
