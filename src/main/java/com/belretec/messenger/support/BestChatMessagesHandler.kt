package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatMessage

// Written from its caller (BestChatScrollListener.loadNextPage; no counterpart in the tree): a batch
// of older messages of the chat. A non-empty batch goes to the view model's olderItems as the
// screen's items (the user's own as sent) and moves batchNumber on to the next older batch.
class BestChatMessagesHandler(val viewModel: BestChatViewModel, val userId: Int, val kind: Int) : (List<ChatMessage>) -> Unit {
    override fun invoke(messages: List<ChatMessage>) {
        if (messages.isEmpty()) return
        viewModel.batchNumber++
        viewModel.olderItems.updateValue(OneShot(BestChatViewModel.toChatItems(viewModel, messages, userId)))
    }
}
