package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel

// Written from its caller (BestChatClickListener's delete, case 3; the class is in no file): the
// conversation [chatId] was deleted: progress clears and the view model's deleted event carries it.
class CapturingLambda(val viewModel: BestChatViewModel, val kind: Int, val chatId: String) : (Any) -> Unit {
    override fun invoke(result: Any) {
        viewModel.progress.updateValue(OneShot(false))
        viewModel.deleted.updateValue(OneShot(chatId))
    }
}
