package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.frontpage.data.entity.ConversationDto
import com.belretec.messenger.ofs.MessageModel
import com.norrifen.app.android.lillydoonamesfinderapp.R

/**
 * The front page's conversations (missing from the first commit; written from FrontChatFragment, its
 * caller): a row each, with the conversation's organisation and its last text message.
 */
class TimelineAdapter : RecyclerView.Adapter<TimelineAdapter.ConversationHolder>() {
    private var conversations: List<ConversationDto> = emptyList()

    /** A tap on a row opens its conversation (by id). */
    var onConversationClick: ((String) -> Unit)? = null

    fun submit(items: List<ConversationDto>) {
        conversations = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = conversations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationHolder =
        ConversationHolder(LayoutInflater.from(parent.context).inflate(R.layout.dixa_item_timeline_conversation, parent, false))

    override fun onBindViewHolder(holder: ConversationHolder, position: Int) {
        val conversation = conversations[position].toDomain()
        holder.title.text = conversation.agent?.name ?: conversation.organizationName
        holder.lastMessage.text = (conversation.lastMessage as? MessageModel.Message.Text)?.text.orEmpty()
        holder.itemView.setOnClickListener { onConversationClick?.invoke(conversation.id) }
    }

    class ConversationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.textViewConversationTitle)
        val lastMessage: TextView = view.findViewById(R.id.textViewConversationLastMessage)
    }
}
