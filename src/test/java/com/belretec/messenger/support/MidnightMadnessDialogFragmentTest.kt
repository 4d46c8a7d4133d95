/*
 * Checks that the content wall shows the ad the server runs now in its header timer, and that
 * tapping the timer opens the midnight-madness dialog with that ad's title, text and coupon. start
 * uses reflection to replace the process-wide content repository and ads holder with ones backed
 * by this test's stub server, and stop restores the saved values before shutting the server down.
 * The server gets one ad that has ended and one running now, so the dialog's content shows which
 * ad the wall picked.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AdsService
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NorrifenCopyView
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The content wall's header offer against stubs.PartnerContent's ads: the wall shows the ad the server
 * runs now in its header timer, and a tap on it opens the midnight-madness dialog with that ad.
 */
@RunWith(RobolectricTestRunner::class)
class MidnightMadnessDialogFragmentTest {

    private val backend = SignedInBackend()
    /**
     * Reflective handle on MarkReadMapper's private instance field, made accessible so the test
     * can read and replace its value.
     */
    private val instanceField = MarkReadMapper::class.java.getDeclaredField("instance").apply { isAccessible = true }
    /**
     * The holder object read from AdsHolder's companion, whose instance start replaces.
     */
    private val adsHolder = AdsHolder.Companion::class.java.getDeclaredField("holder").apply { isAccessible = true }.get(AdsHolder.Companion)
    private var previousContent: Any? = null
    private var previousAds: Any? = null

    @Before
    fun start() {
        // Registers Picasso's content provider so Picasso has a context when the wall loads images
        // under Robolectric.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        // The app keeps one content repository and one ads holder a process: put this test's server behind them.
        previousContent = instanceField.get(NotificationRepository.markReadMapper)
        instanceField.set(NotificationRepository.markReadMapper, NotificationRepository(backend.contentService()))
        previousAds = instanceField.get(adsHolder)
        instanceField.set(adsHolder, AdsHolder(backend.retrofit().create(AdsService::class.java)))
        // The times are relative to now, so whatever the clock says, the first ad ended a day ago
        // and the second ran from an hour ago and runs two more hours.
        val now = OffsetDateTime.now()
        backend.post(
            "/_stub/ads",
            """[{"title":"Last night's offer","content":"Half off","coupon_code":"OLD10",
                 "start_at":"${now.minusDays(2)}","end_at":"${now.minusDays(1)}"},
                {"title":"Midnight madness","content":"Two packs for one","hint":"Until midnight","coupon_code":"MIDNIGHT",
                 "action_caption":"To the shop","start_at":"${now.minusHours(1)}","end_at":"${now.plusHours(2)}"}]"""
        )
    }

    @After
    fun stop() {
        instanceField.set(NotificationRepository.markReadMapper, previousContent)
        instanceField.set(adsHolder, previousAds)
        backend.shutdown()
    }

    @Test
    fun theWallsHeaderOfferOpensTheRunningAd() {
        val wall = ContentWallScreen().wall

        val header = wall.requireView().findViewById<View>(R.id.header_timer)
        // Waits for the ads to load and the header to show; the assert below fails if it never
        // does.
        backend.awaitMain { header.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, header.visibility)

        header.performClick()
        // Runs the posted main-thread work so the dialog fragment is added before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = wall.childFragmentManager.findFragmentByTag("MidnightMadnessDialogFragment") as MidnightMadnessDialogFragment
        val view = dialog.requireView()
        // The title, text and coupon must be the running ad's, not the ended one's.
        assertEquals("Midnight madness", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Two packs for one", view.findViewById<TextView>(R.id.tv_description).text.toString())
        assertEquals("MIDNIGHT", view.findViewById<NorrifenCopyView>(R.id.view_copy).getCode())
    }
}
