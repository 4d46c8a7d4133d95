/*
 * Shows the registration dialog on a bare host activity and checks its two exits. The register
 * button leaves a request on the activity's FeedbackViewModel and dismisses the dialog. The close
 * icon only dismisses it and leaves that value unset.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The guest's choice in the registration dialog that BaseNavigationActivity shows after a subscription. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class SubscriptionRegistrationDialogFragmentTest {

    /**
     * Hosts the dialog under the tag "registration", then idles the main looper so the show
     * transaction commits and requireView has a view to return.
     */
    private fun show(): Pair<FragmentBasesTest.HostActivity, SubscriptionRegistrationDialogFragment> {
        val activity = Robolectric.buildActivity(FragmentBasesTest.HostActivity::class.java).setup().get()
        val fragment = SubscriptionRegistrationDialogFragment()
        fragment.show(activity.supportFragmentManager, "registration")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun registerLeavesTheRequestForTheActivityAndCloses() {
        val (activity, fragment) = show()
        fragment.requireView().findViewById<View>(R.id.btn_register).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The view model is looked up with the activity as owner, so this is the instance the
        // dialog can reach through its activity. The null tag lookup below shows the dismissal was
        // committed once the looper idled.
        val shared = ViewModelProvider(activity)[FeedbackViewModel::class.java]
        assertEquals(Unit, shared.registrationRequested.value?.getContentIfNotHandled())
        assertNull(activity.supportFragmentManager.findFragmentByTag("registration"))
    }

    @Test
    fun closeOnlyDismisses() {
        val (activity, fragment) = show()
        fragment.requireView().findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After a close, registrationRequested holds no value at all, not even a handled event.
        assertNull(ViewModelProvider(activity)[FeedbackViewModel::class.java].registrationRequested.value)
        assertNull(activity.supportFragmentManager.findFragmentByTag("registration"))
    }
}
