package com.belretec.messenger.support

import android.app.Activity
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatResponse
import kotlin.jvm.internal.Ref

// Written for the case NotificationAdapter's chat rows use (case 0: open the chat with the
// other family, as FilterCheckClickListener's case 0 does, a switch class that doesn't compile yet).
class ChatClickListener(
    val holder: ChatViewHolder,
    val image: Ref.ObjectRef<String?>,
    val name: Ref.ObjectRef<String>,
    val chat: ChatResponse,
    val otherUserId: Ref.IntRef,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = holder.itemView.context.unwrap() as? Activity
        // The chat takes the other family as its id and the conversation as its matchId.
        (activity as? BaseNavigationActivity)?.openBestChat(
            otherUserId.element, image.element, chat.id ?: -1, name.element, chat.is_blocked ?: false
        )
    }
}
