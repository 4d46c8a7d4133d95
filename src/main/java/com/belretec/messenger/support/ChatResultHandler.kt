package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel

// Written from its caller (BestChatClickListener; no counterpart in the tree): the answers of the
// chat's report and delete calls. Kind 1 is a reported message (the view model's reported event);
// kinds 0 (delete) and 2 (report) are failures, handed on as the mapped error. Each clears progress.
class ChatResultHandler(val viewModel: BestChatViewModel, val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        viewModel.progress.updateValue(OneShot(false))
        if (kind == 1) {
            viewModel.reported.updateValue(OneShot(result))
        } else {
            viewModel.errorEvents.updateValue(OneShot(ErrorMapper.fromThrowable(result as Throwable)))
        }
    }
}
