/*
 * Checks which body text a notification row shows, using a view holder built over the inflated row
 * layout under Robolectric. Each case builds a response that differs only in type, content and
 * params.
 */
package com.belretec.messenger.support

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A notification row's body: the server's content wins, else the type's text filled from its params. */
@RunWith(RobolectricTestRunner::class)
class NotificationViewHolderTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The row is inflated against a throwaway FrameLayout with attachToRoot false, so it gets
     * layout params without being added to a parent.
     */
    private val holder = NotificationViewHolder(
        LayoutInflater.from(context).inflate(R.layout.notification_item, FrameLayout(context), false)
    )

    /**
     * Every other constructor argument stays fixed, so each assertion depends only on the type,
     * content and params given.
     */
    private fun notification(type: Int, content: String? = null, vararg params: Pair<String, String>) =
        NotificationContentResponse(1, false, 0, type, content, null, null, null, hashMapOf(*params))

    @Test
    fun theNamesWaitingBodyCountsTheNamesAndTheServersContentWins() {
        // Type 5 with a count of 3 and no content fills the count into the type's text.
        assertEquals("3 new names are waiting for you.", holder.getBody(notification(5, null, "count" to "3")))
        assertEquals("New names are waiting for you.", holder.getBody(notification(5)))
        assertEquals("Your box ships today", holder.getBody(notification(5, "Your box ships today", "count" to "3")))
    }
}
