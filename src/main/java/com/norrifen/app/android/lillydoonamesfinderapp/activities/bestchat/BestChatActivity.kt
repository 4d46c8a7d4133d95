package com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat

import android.os.Bundle
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.BestChatBinding
import com.belretec.messenger.support.BestChatClickListener
import com.belretec.messenger.support.BestChatFunction
import com.belretec.messenger.support.MessageLongClickListener
import com.belretec.messenger.support.ReportSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belretec.messenger.support.BestChatScrollListener
import com.belretec.messenger.support.ConversationLoader
import com.belretec.messenger.support.VerticalPosition
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Message
import kotlinx.coroutines.launch

// Written (not in the first commit): the chat with a match.
// BaseNavigationActivity.openBestChat opens it with "icon", "name", "id" (the other family),
// "matchId" (the conversation) and "blocked", for result 3019; the family game's celebration of a new
// match with "name", "userId" (the other family) and "matchId". It loads the conversation through
// ConversationLoader (its newest batch), shows its messages (the user's own on the right), pages
// older batches in through BestChatScrollListener when scrolled near the top, and sends what is
// written through the view model; each message sent reloads the conversation. A long tap on a
// message opens the report sheet (BestChatClickListener sends the report); a tap on the name opens
// the options (the family's profile, deleting the conversation, which closes the chat).
class BestChatActivity : BaseNavigationActivity() {
    /** The chat's view model; AppBroadcastReceiver hands it messages pushed while the chat is open. */
    val messageVM: BestChatViewModel by viewModels()

    /** The conversation (the match's id) and the other family's user id. */
    @JvmField
    var chatId = -1
    @JvmField
    var matchUserId = -1

    @JvmField
    var binding: BestChatBinding? = null
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    @JvmField
    var bottomReportSheetBehavior: BottomSheetBehavior<View>? = null

    val adapter = MessagesAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_best_chat)
        chatId = intent.getIntExtra("matchId", -1)
        // The match's celebration (its send-message action) names the family userId.
        matchUserId = intent.getIntExtra("id", intent.getIntExtra("userId", -1))
        messageVM.blocked = intent.getBooleanExtra("blocked", false)
        findViewById<TextView>(R.id.bestChatName).text = intent.getStringExtra("name")

        val list = findViewById<RecyclerView>(R.id.bestChatMessages)
        val layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(BestChatScrollListener(layoutManager, this, VerticalPosition.TOP))

        messageVM.chatItems.observe(this) { event ->
            @Suppress("UNCHECKED_CAST")
            val items = event.take() as? List<Message> ?: return@observe
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
            list.scrollToPosition(adapter.itemCount - 1)
        }
        messageVM.olderItems.observe(this) { event ->
            @Suppress("UNCHECKED_CAST")
            val items = event.take() as? List<Message> ?: return@observe
            adapter.items.addAll(0, items)
            adapter.notifyItemRangeInserted(0, items.size)
        }
        messageVM.incomingMessage.observe(this) { event ->
            val message = event.take() as? Message ?: return@observe
            adapter.items.add(message)
            adapter.notifyItemInserted(adapter.itemCount - 1)
        }
        messageVM.sentEvents.observe(this) { event ->
            if (event.take() != null) loadConversation()
        }

        binding = BestChatBinding(
            ReportSheetBinding(findViewById(R.id.bestChatReportSheet), findViewById(R.id.bestChatReportReason)),
            findViewById(R.id.bestChatOverlay)
        )
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.bestChatOptionsSheet)).apply { state = BottomSheetBehavior.STATE_HIDDEN }
        bottomReportSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.bestChatReportSheet)).apply { state = BottomSheetBehavior.STATE_HIDDEN }
        findViewById<View>(R.id.bestChatName).setOnClickListener {
            binding?.overlay?.visibility = View.VISIBLE
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        findViewById<View>(R.id.bestChatProfile).setOnClickListener(BestChatClickListener(this, 0))
        findViewById<View>(R.id.bestChatDelete).setOnClickListener { BestChatFunction(this, 0).invoke() }
        findViewById<View>(R.id.bestChatReport).setOnClickListener(BestChatClickListener(this, 2))
        findViewById<View>(R.id.bestChatCancel).setOnClickListener(BestChatClickListener(this, 3))
        findViewById<View>(R.id.bestChatOverlay).setOnClickListener(BestChatClickListener(this, 3))
        messageVM.reported.observe(this) { event ->
            if (event.take() != null) binding?.overlay?.visibility = View.GONE
        }
        messageVM.deleted.observe(this) { event ->
            if (event.take() != null) {
                setResult(RESULT_OK)
                finish()
            }
        }

        val input = findViewById<EditText>(R.id.bestChatInput)
        findViewById<Button>(R.id.bestChatSend).setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                messageVM.sendMessage(chatId.toString(), text, matchUserId.toString())
                input.setText("")
            }
        }
        loadConversation()
    }

    /** A long tap on a message: it is the one to report, in the report sheet. */
    fun onMessageLongClick(message: Message) {
        messageVM.selectedMessage = message
        binding?.overlay?.visibility = View.VISIBLE
        bottomReportSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The chat's view model, as its Java handlers name it. */
    fun getViewModel(): BestChatViewModel = messageVM

    fun loadConversation() {
        lifecycleScope.launch { ConversationLoader(messageVM, chatId.toString()).load() }
    }

    companion object {
        /** Read by BestChatScrollListener (the Compose compiler's stability marker; no use here). */
        @JvmField
        val stability = 0
    }

    /** The messages as text rows: the user's own at the end of the row. */
    class MessagesAdapter(val activity: BestChatActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<Message>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(32, 16, 32, 16)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = items[position]
            (holder.itemView as TextView).apply {
                text = message.message
                gravity = if (message.sent) Gravity.END else Gravity.START
                setOnLongClickListener(MessageLongClickListener(activity, message, 0))
            }
        }

        override fun getItemCount() = items.size
    }
}
