/*
 * Tests cancelling a subscription from its details screen. The shop backend is seeded with one
 * subscription due nine days from now and a user with a customer id. Each test opens the details,
 * waits for them to load, presses cancel and confirms in the dialog. A first cancel is checked on
 * the server, on the details leaving the holder, on the list's banner and on the survey's link. A
 * cancel the server refuses must show an error screen and open no survey.
 */
package com.belretec.messenger.support

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The details' cancel: confirmed, the shop cancels the subscription, the details close and the cancel survey leads to its web page. */
@RunWith(RobolectricTestRunner::class)
class CancelSubscriptionTest {

    private val backend = SignedInBackend()

    @Before
    fun start() = backend.signInToShop(
        subscriptions = """{"subscriptions":[{"id":"s7","next_charge_at":"${LocalDate.now().plusDays(9)}T10:00:00Z","interval":4,
            "main_product_variants":[{"id":"v1","quantity":1,"product_variant":{"id":"p3","title":"Size 3","product_title":"Diapers","size":3}}]}]}""",
        user = arrayOf("firstname" to "Anna", "customer_id" to "C7"),
    )

    @After
    fun stop() = backend.shutdown()

    /**
     * The dialog's negative button confirms, so the clicks go cancel first, then BUTTON_NEGATIVE
     * on the latest dialog.
     */
    private fun confirmCancel(details: SubscriptionDetailsFragment) {
        details.requireView().findViewById<View>(R.id.cancelButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    }

    @Test
    fun cancellingFromTheDetailsCancelsTheSubscriptionAndOpensTheCancelSurvey() {
        // openSubscriptionDetails gives back the home activity, the holder fragment and the
        // details fragment.
        val (home, holder, details) = backend.openSubscriptionDetails()
        // Cancel is only pressed once the details have loaded.
        backend.awaitMain { details.getViewModel().subscriptionDetails.value != null }
        confirmCancel(details)
        backend.awaitMain { home.supportFragmentManager.findFragmentByTag("subscriptionSurveyFragment") != null }
        // One more idle lets the survey's view be created before its button is used.
        shadowOf(Looper.getMainLooper()).idle()

        // A cancelled subscription carries cancelled_at on the server.
        assertTrue(backend.getJson("shopify/subscription/s7").asJsonObject.has("cancelled_at"))
        // After the cancel, no details fragment remains in the holder.
        assertTrue(holder.childFragmentManager.fragments.none { it is SubscriptionDetailsFragment })
        // The list tells the cancellation in a success banner.
        val banner = home.getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_success_banner_message)
        awaitSnackbar(home.window.decorView, showing = banner)
        val survey = home.supportFragmentManager.findFragmentByTag("subscriptionSurveyFragment") as SubscriptionCancelSurveyFragment
        survey.requireView().findViewById<View>(R.id.nextBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val web = shadowOf(home).nextStartedActivity
        val language = LanguageUtils.getDefaultLanguage().uppercase()
        // The survey link is built from the profile id, the subscription id s7, the customer id C7
        // and the default language in upper case.
        assertEquals("https://surveys.example/web/api/survey/cancellation/${getUserProfile()!!.id}/s7/C7/$language", web.getStringExtra("url"))
    }

    @Test
    fun aSecondCancellationIsRefusedAndShownOnTheDetails() {
        val (home, _, details) = backend.openSubscriptionDetails()
        backend.awaitMain { details.getViewModel().subscriptionDetails.value != null }
        // Posting to the cancel endpoint first cancels s7 on the server, so the confirmed cancel
        // is the second one and is refused.
        backend.post("/web/api/shopify/subscription/s7/cancel", "{}")
        confirmCancel(details)
        // The refusal shows the details' error screen; the survey fragment is never added.
        backend.awaitMain { details.binding.errorScreen.visibility == View.VISIBLE }
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("subscriptionSurveyFragment"))
    }
}
