package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife.MomlifeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Momlife newsletter's overview in MomlifeActivity, as Home starts it, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class MomlifeOverviewFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna", "lastname" to "Berg")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aSignUpWaitsForTheEmailThenShowsActive() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // What the notifications' Momlife button calls.
        home.startMomlifeActivity()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MomlifeActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(MomlifeActivity::class.java, intent).setup()
        val screen = controller.get()
        fun shown(id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

        // Not signed up: the sign-up button's holder.
        assertTrue(backend.awaitMain { shown(R.id.unactiveHolder) })
        screen.findViewById<View>(R.id.registerButton).performClick()
        assertTrue(backend.awaitMain { shown(R.id.waitingHolder) })
        assertEquals("email_conf", backend.contentService().getMomlifeStatus().blockingGet().status)

        // The email is confirmed; back on the screen, it shows the active subscription.
        backend.post("/_stub/momlife-confirm", """{"email":"anna@example.org"}""")
        controller.pause().resume()
        assertTrue(backend.awaitMain { shown(R.id.activeHolder) })
        assertTrue(!shown(R.id.waitingHolder) && !shown(R.id.unactiveHolder))
    }
}
