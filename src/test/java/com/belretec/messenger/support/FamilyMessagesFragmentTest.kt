/*
 * Sets up a mutual like between two families on a stub server. Ben then sends Anna an encrypted
 * message in their match's conversation, and the messages row is opened from the menu as Anna. The
 * test checks that the single row shows the family's name and the decrypted preview, and that the
 * empty placeholder is hidden. It also checks that tapping the row starts the chat activity with
 * Ben's id and the conversation id.
 */
package com.belretec.messenger.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.BestChatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The buddies' menu's messages row lists the matched families' conversations, as the server holds them, with their last message. */
@RunWith(RobolectricTestRunner::class)
class FamilyMessagesFragmentTest {

    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theMenusMessagesRowListsTheConversationsWithTheirLastMessage() {
        backend.addUser("firstname" to "Anna")
        backend.addUser("firstname" to "Ben", email = "ben@example.org")
        val anna = backend.login("anna@example.org").get("id").asLong
        val ben = backend.login("ben@example.org").get("id").asLong
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf","is_visible":1},{"user_id":$ben,"name":"Familie Berg","is_visible":1}]""")
        val annaApi = backend.syncRetrofit(backend.token("anna@example.org")).create(ContentService::class.java)
        val benApi = backend.syncRetrofit(backend.token("ben@example.org")).create(ContentService::class.java)
        // A like both ways is a match; Ben writes first, encrypted as the chat encrypts for Anna.
        annaApi.reactFamily(FormBody.Builder().add("family_id", "$ben").add("reaction", "1").build()).blockingGet()
        // Ben's like is the second one, so its response carries the new match's details, including
        // the conversation id used below.
        val match = benApi.reactFamily(FormBody.Builder().add("family_id", "$anna").add("reaction", "1").build()).blockingGet()
        val conversation = match.data!!.match_details!!.match_id!!
        // The key is built from the two user ids and the conversation id; the preview below
        // expects the plain text back, so the app must derive the same key from the same ids.
        val key = MessageCrypto.buildHash("$ben$anna", "$anna", "$conversation", "$anna$ben")
        benApi.sendMessage("$conversation", FormBody.Builder().add("message", MessageCrypto.encryptString("Shall we meet at the playground?", key))
            .add("receiver_id", "$anna").build()).blockingGet()
        backend.signIn()
        // Registers Picasso's content provider so Picasso has a context when the rows load images
        // under Robolectric.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        BabyBuddiesRoute.storeOwnProfile(backend)

        val activity = BabyBuddiesRoute.openFromMenu { secondNavRow }
        assertEquals("chat_list", activity.intent.getStringExtra("screenType"))
        val messages = activity.supportFragmentManager.findFragmentByTag("messages") as FamilyMessagesFragment
        val list = messages.binding.mainList
        // Exactly one child means the single conversation has been laid out.
        assertTrue(backend.awaitMain { list.childCount == 1 })
        val row = list.findViewHolderForAdapterPosition(0) as ChatViewHolder
        assertEquals("Familie Berg", row.nameView.text.toString())
        assertEquals("Shall we meet at the playground?", row.previewView.text.toString())
        // With a conversation present, the no-messages placeholder must be GONE, not merely
        // invisible.
        assertEquals(View.GONE, messages.binding.noMessagesPlaceholder.visibility)

        // The row opens the chat with Ben's family on their conversation.
        row.itemView.performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(BestChatActivity::class.java.name, chat.component!!.className)
        assertEquals(ben.toInt(), chat.getIntExtra("id", -1))
        assertEquals(conversation, chat.getIntExtra("matchId", -1))
    }
}
