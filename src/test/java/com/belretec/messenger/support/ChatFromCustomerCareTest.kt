/*
 * Robolectric tests that follow the chat's entry points from the app's own screens, with a user
 * signed in on SignedInBackend and a messenger set up through ChatClients. Every activity
 * controller a test builds goes into screens, and stop tears them down newest first before closing
 * the messenger and both backends. It then waits for background work to finish. Robolectric only
 * records the intents that screens start, so each test checks the recorded intent and builds the
 * next activity from it itself.
 */
package com.belretec.messenger.support

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer

/**
 * The chat from the program's start: Home's account tab, the settings toolbar's customer-care icon,
 * then customer care's chat button (CustomerCareClickListener case 0) opens the chat's home for the signed-in
 * user (stubs.AppBackend), which lists the user's conversation the chat's stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
class ChatFromCustomerCareTest {

    private val backend = SignedInBackend()
    private val chat = ChatClients(ChatServer())
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun start() {
        // Added before signIn. The identity assertion further down expects this first and last
        // name joined as "Anna Berg".
        backend.addUser("firstname" to "Anna", "lastname" to "Berg")
        backend.signIn()
        // What NorrifenApp does with the `norrifen.chat.token` setting.
        chat.initMessenger("mt-care")
    }

    @After
    fun stop() {
        // The screens go (their view models with them) before the chat and the stand-ins stop.
        screens.reversed().forEach { it.pause().stop().destroy() }
        DixaMessenger.component.close()
        backend.shutdown()
        chat.shutdown()
        SignedInBackend.awaitBackgroundIdle()
    }

    @Test
    fun customerCaresChatButtonOpensTheChatWithTheUsersConversation() = runBlocking {
        val customerCare = openCustomerCare(Robolectric.buildActivity(HomeActivity::class.java).also { screens.add(it) })
        val home = customerCare.requireActivity()

        customerCare.binding.chatButton.performClick()
        // nextStartedActivity takes the recorded intent off home's queue, and that same intent is
        // built into the chat's home further down.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(DixaMessengerHomeActivity::class.java.name, intent.component?.className)
        // The chat knows the user by the app's profile.
        assertEquals("Anna Berg" to "anna@example.org", DixaMessenger.component.authRepository.identity())

        // Started once the session is up and before the chat's home is built, so the list's first
        // load already includes it.
        awaitSession()
        DixaMessenger.component.chatRepository.startConversation("Where is my parcel?")

        // Built from the very intent the chat button started, so whatever the button put into it
        // reaches the chat's home.
        val chatHome = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().also { screens.add(it) }.get()
        val list = chatHome.findViewById<RecyclerView>(R.id.recyclerViewBoardItem)
        idleUntil { list.childCount >= 1 }
        assertEquals("Where is my parcel?", list.getChildAt(0).findViewById<TextView>(R.id.textViewConversationLastMessage).text.toString())
    }
    @Test
    fun theSubscriptionsSupportTapOpensCustomerCareWhoseChatButtonOpensTheChat() {
        val home = openSubscriptionsTab()
        // The subscriptions list sits two fragment levels deep, and each single() fails unless
        // exactly one fragment of that type is present.
        val list = home.supportFragmentManager.fragments.filterIsInstance<SubListHolderFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<SubListFragment>().single()
        list.requireView().findViewById<android.view.View>(R.id.leftButton).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(SupportActivity::class.java.name, opened.component!!.className)

        val support = Robolectric.buildActivity(SupportActivity::class.java, opened).also { screens.add(it) }.setup().get()
        // The cast fails the test unless customer care is the support screen's only fragment.
        val customerCare = support.supportFragmentManager.fragments.single() as CustomerCareFragment
        customerCare.binding.chatButton.performClick()
        assertEquals(DixaMessengerHomeActivity::class.java.name, shadowOf(support).nextStartedActivity.component?.className)
    }
}
