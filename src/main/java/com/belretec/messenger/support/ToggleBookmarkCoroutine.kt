/*
 * Wraps the suspending toggleBookmark call for one item as a resumable state machine. invoke
 * creates a fresh copy bound to the caller's continuation and starts it with a void result. At
 * label 0 it calls the repository and returns the suspended marker if that call suspends; on
 * resume, label 1 rethrows any failure and then finishes. Any other label throws.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks.BookmarksViewModel

class ToggleBookmarkCoroutine(
    continuation: Resumable?,
    val item: ContentWallItem,
    val viewModel: BookmarksViewModel
) : SuspendBlock(2, continuation), TwoArgFunction {

    /**
     * 0 before the repository call, 1 once the call has been made.
     */
    var label = 0

    override fun create(continuation: Resumable?, value: Any?): Resumable {
        return ToggleBookmarkCoroutine(continuation, item, viewModel)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        return (create(p2 as Resumable?, scope) as ToggleBookmarkCoroutine).invokeSuspend(VoidResult.value)
    }

    override fun invokeSuspend(result: Any?): Any {
        val coroutineSuspended = SuspendState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Failures.throwOnFailure(result)
                label = 1
                if (viewModel.contentWallRepository.toggleBookmark(item, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                Failures.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
        return VoidResult.value
    }
}
