package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone

import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import com.belretec.messenger.support.openSubscriptionDetails
import com.belretec.messenger.support.signInToShop
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The details screen's postpone button opens the dialog; two weeks later is the date the stand-in keeps and the screen shows. */
@RunWith(RobolectricTestRunner::class)
class PostponeSubscriptionDialogFragmentTest {

    private val backend = SignedInBackend()
    private val delivery = LocalDate.now().plusDays(5)

    @Before
    fun start() = backend.signInToShop(
        subscriptions = """{"intervals":[{"interval":4,"is_default":true}],"subscriptions":[{"id":"s9","next_charge_at":"${delivery}T10:00:00Z","interval":4,
            "main_product_variants":[{"id":"v1","quantity":1,"product_variant":{"id":"p3","title":"Size 3","product_title":"Diapers"}}]}]}""",
    )

    @After
    fun stop() = backend.shutdown()

    @Test
    fun postponingTwoWeeksMovesTheDeliveryDate() {
        val (home, _, details) = backend.openSubscriptionDetails()
        val date = details.requireView().findViewById<TextView>(R.id.nextDeliveryDateText)
        backend.awaitMain { date.text.toString() == "${delivery}T10:00:00Z" }

        details.requireView().findViewById<android.view.View>(R.id.btn_postpone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.supportFragmentManager.findFragmentByTag("ShipNowDialogFragment") as PostponeSubscriptionDialogFragment
        dialog.requireView().findViewById<RadioButton>(R.id.rb_week_2).isChecked = true
        dialog.requireView().findViewById<android.view.View>(R.id.btn_postpone).performClick()

        val twoWeeksLater = "${delivery.plusDays(14)}T10:00Z"
        backend.awaitMain { date.text.toString() == twoWeeksLater }
        assertEquals(twoWeeksLater, date.text.toString())
        assertNull(home.supportFragmentManager.findFragmentByTag("ShipNowDialogFragment"))
    }
}
