/*
 * Covers the innovation club's idea form, reached by tapping a row of the club list. openForm
 * signs a user in, follows the club link, waits for the list and taps a row, then waits for the
 * form's send button. Each test fills the form and reads what reached the server through the
 * backend's /_stub/ideas JSON array. The privacy test seeds a legal text and follows the form's
 * privacy link into a second holder activity.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.ofs.LegalTextFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The innovation club list's "Share an idea" row opens the idea form; the idea written there, with a picked photo,
 * reaches the server, and the form goes back to the list.
 */
@RunWith(RobolectricTestRunner::class)
class InnovationClubNewIdeaFragmentTest {

    /**
     * A subclass declared here so Robolectric can build a BaseNavigationActivity for the router.
     */
    class NavigationHost : BaseNavigationActivity()

    /**
     * Shared by openForm and the tests; stop() shuts it down after each test.
     */
    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    /** Opens the club from its link, signed in, and taps the list's row at [row]. */
    private fun openForm(row: Int): ModularScreenHolderActivity {
        /**
         * The user is added and signed in before any activity is built, so the form opens for a
         * signed-in account.
         */
        backend.addUser()
        backend.signIn()
        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        DeepLinkRouter().route(home, "nurseryapp://innovationclub", null, false)
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.innovation_items_list)
        /**
         * The club list has three rows, and row indices for openForm follow that order: 0 for the
         * idea, 2 for the bug report.
         */
        backend.awaitMain { list.childCount == 3 }
        list.getChildAt(row).performClick()
        /**
         * The send button exists only on the form, so its appearance shows that the tap has
         * navigated to it.
         */
        assertTrue(backend.awaitMain { screen.findViewById<View>(R.id.btn_send) != null })
        return screen
    }

    @Test
    fun anIdeaSentFromTheClubsListReachesTheServer() {
        val screen = openForm(0)

        // The form can be sent once it holds a text and the terms are accepted.
        val send = screen.findViewById<View>(R.id.btn_send)
        screen.findViewById<EditText>(R.id.et_description).setText("A darker screen for night feeds")
        // With text present but the terms unchecked, the button must still be disabled, which
        // shows that both conditions are needed.
        assertFalse(send.isEnabled)
        screen.findViewById<CheckBox>(R.id.cb_terms).isChecked = true
        // Enabling can lag behind the checkbox change, so the test waits for it instead of
        // asserting at once.
        assertTrue(backend.awaitMain { send.isEnabled })
        screen.findViewById<LilEditText>(R.id.et_email).editTextView.setText("anna@example.org")

        // A photo picked through the upload card goes with the idea.
        screen.findViewById<View>(R.id.card_upload_media).performClick()
        // A real three-byte temp file gives the picker result a file Uri that can actually be
        // opened.
        val photo = File.createTempFile("night", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The upload card's click started an activity for result; the picker's intent is captured
        // so the result can be answered.
        val picker = shadowOf(screen).nextStartedActivityForResult
        // Robolectric does not deliver results by itself, so RESULT_OK with the file's Uri is
        // handed back to the screen here.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // One item in the media list shows that the picked photo was accepted before sending.
        assertTrue(backend.awaitMain { screen.findViewById<RecyclerView>(R.id.rv_media).adapter!!.itemCount == 1 })

        send.performClick()
        // The endpoint returns every idea received, so a size of exactly 1 also rules out a
        // duplicate send.
        assertTrue(backend.awaitMain { backend.getJson("/_stub/ideas").asJsonArray.size() == 1 })
        val idea = backend.getJson("/_stub/ideas").asJsonArray[0].asJsonObject
        assertEquals("idea", idea.get("kind").asString)
        // Both the user and email fields are expected to read the same address in this setup.
        assertEquals("anna@example.org", idea.get("user").asString)
        assertEquals("A darker screen for night feeds", idea.get("description").asString)
        assertEquals("anna@example.org", idea.get("email").asString)
        // The server records the single photo under the name attachment_0.
        assertEquals(listOf("attachment_0"), idea.getAsJsonArray("attachments").map { it.asString })
        // Sent, the form goes back to the club's list.
        assertTrue(backend.awaitMain { screen.findViewById<View>(R.id.btn_send) == null })
    }

    @Test
    fun theReportABugRowSendsABugReport() {
        val screen = openForm(2)
        // The bug report row opens the same form with a different title, which tells it apart from
        // the idea form.
        assertEquals("What went wrong?", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        screen.findViewById<EditText>(R.id.et_description).setText("The list jumps to the top")
        screen.findViewById<CheckBox>(R.id.cb_terms).isChecked = true
        screen.findViewById<View>(R.id.btn_send).performClick()

        assertTrue(backend.awaitMain { backend.getJson("/_stub/ideas").asJsonArray.size() == 1 })
        val report = backend.getJson("/_stub/ideas").asJsonArray[0].asJsonObject
        // Only the kind separates this submission from the idea sent from row 0. No email is
        // entered here.
        assertEquals("bug-report", report.get("kind").asString)
        assertEquals("The list jumps to the top", report.get("description").asString)
    }

    @Test
    fun theFormsPrivacyLinkOpensThePrivacyPolicy() {
        val screen = openForm(0)
        // The language comes from the device's country code, lowercased, and falls back to DE when
        // blank. A blank code therefore gives "de".
        val language = LocaleTags.getCountryCode(backend.context).ifBlank { "DE" }.lowercase()
        // The policy is seeded after the form is open but before the link is tapped, under the
        // same language the app will ask for.
        backend.post("/_stub/legal-texts", """{"kind":"privacy-policy","language":"$language","text":{"id":"1","title":"Privacy policy",
            "modules":[{"module_type":"text","blocks":[{"type":"paragraph","content":[{"type":"text","text":"We keep your data safe."}]}]}]}}""")

        // The terms text holds the privacy policy's link.
        fun texts(view: View): List<TextView> = when (view) {
            is TextView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // single fails unless exactly one TextView in the whole window carries a clickable span,
        // which pins the terms label.
        val label = texts(screen.window.decorView).single { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        val text = label.text as Spanned
        // Of the label's spans, the one covering the privacy_policy string is chosen and clicked
        // as if tapped on the label.
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == screen.getString(R.string.privacy_policy) }
            .onClick(label)

        // The link starts a second holder activity, which is built from the captured intent.
        val legal = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val list = (legal.supportFragmentManager.findFragmentById(R.id.modular_fragmentContainer) as LegalTextFragment).binding.list
        // Two items are expected: the policy's title and its one seeded paragraph.
        assertTrue(backend.awaitMain { list.adapter?.itemCount == 2 })
        // A manual measure with unspecified sizes and a fixed 1000 by 5000 layout makes the
        // RecyclerView create child views that can be read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        assertEquals(listOf("Privacy policy", "We keep your data safe."), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }
}
