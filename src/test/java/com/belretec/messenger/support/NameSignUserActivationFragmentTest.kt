/*
 * Tests NameSignUserActivationFragment shown as a dialog with an Ads argument. With an ad, it
 * shows the title, description and button text, reports the ad as seen to the stub server and
 * copies the coupon; with none, it dismisses itself and reports nothing. show builds a host
 * activity, gives the fragment's manager a view model backed by a NotificationRepository over this
 * test's ContentService, and then shows the dialog. start must run first so that service exists.
 */
package com.belretec.messenger.support

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.ActionAds
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.Ads
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesign.useractivation.NameSignUserActivationVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ads dialog that BaseNavigationActivity.showAdsDialog opens: its ad is reported seen, its coupon copied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class NameSignUserActivationFragmentTest {

    private val backend = SignedInBackend()
    /**
     * The backend's context, through which the clipboard is read.
     */
    private val context = backend.context
    private lateinit var service: ContentService

    @Before
    fun start() {
        backend.addUser("country_code" to "DE")
        backend.signIn()
        service = backend.contentService()
    }

    @After
    fun stop() = backend.shutdown()

    /**
     * The ads the stub server has been told were seen, in the order reported.
     */
    private fun adsSeen(): JsonArray = backend.getJson("/_stub/ads-seen").asJsonArray

    private fun show(ads: Ads?): Pair<FragmentBasesTest.HostActivity, NameSignUserActivationFragment> {
        // Registered before the dialog loads images with Picasso.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(FragmentBasesTest.HostActivity::class.java).setup().get()
        val viewModel = NameSignUserActivationVM(NotificationRepository(service))
        // Hands this view model, which talks to this test's server, to the host's fragment manager
        // before the fragment is shown.
        activity.supportFragmentManager.giveViewModel(viewModel)
        // The ad travels as a Serializable under the key data; null stands for no ad.
        val fragment = NameSignUserActivationFragment().apply { arguments = Bundle().apply { putSerializable("data", ads) } }
        fragment.show(activity.supportFragmentManager, "ads")
        // Idles so the dialog is created and its view exists before returning.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun theAdIsShownReportedSeenAndItsCouponCopied() {
        // The description is HTML, and the check below expects it rendered as the plain text Ten
        // percent off.
        val ads = Ads(7, true, "<b>Ten</b> percent off", 1, ActionAds.NOTHING, "Shop now", "BABY10", "Your code", "A gift", null)
        val (_, fragment) = show(ads)
        val view = fragment.requireView()
        assertEquals("A gift", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Ten percent off", view.findViewById<TextView>(R.id.tv_description).text.toString())
        assertEquals("Shop now", view.findViewById<TextView>(R.id.btn_next).text.toString())

        // Reporting is asynchronous, so this waits for one entry, which must carry the ad's id 7
        // as a string and the signed-in user's email.
        backend.awaitMain { adsSeen().size() == 1 }
        val seen = adsSeen()[0].asJsonObject
        assertEquals("7", seen["ad"].asString)
        assertEquals("anna@example.org", seen["user"].asString)

        view.findViewById<View>(R.id.copyHolder).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The coupon code must be the first item of the primary clip.
        assertEquals("BABY10", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun withoutAnAdTheDialogClosesAndReportsNothing() {
        val (activity, _) = show(null)
        // Idles again so the dismissal has run before the tag is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ads"))
        assertEquals(0, adsSeen().size())
    }
}
