package com.belretec.messenger.support

import android.view.View
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.NameSignActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A name sign link opens the name sign's start screen in its host: closing it ends the host, its button starts the name sign. */
@RunWith(RobolectricTestRunner::class)
class NameSignFragmentTest {

    /**
     * A concrete subclass that the test can build as the link's host.
     */
    class NavigationHost : BaseNavigationActivity()

    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aNameSignLinkShowsTheStartScreenOutsideHome() {
        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        DeepLinkRouter().route(home, "nurseryapp://namesign", null, false)
        /**
         * The intent the router started builds the screen, so the test sees exactly what the link
         * produced.
         */
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        assertEquals(screen.getString(R.string.name_sign_description), screen.findViewById<TextView>(R.id.tv_description).text.toString())
        // Outside home the toolbar keeps only its right (close) icon.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.leftIcon).visibility)

        screen.findViewById<View>(R.id.startButton).performClick()
        assertEquals(NameSignActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        screen.findViewById<View>(R.id.rightButton).performClick()
        /**
         * The close icon finishes the host activity.
         */
        assertTrue(screen.isFinishing)
    }
}
