package com.belretec.messenger.support

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Written from its caller (no counterpart case): the match profile's view-lifecycle job, which shows
// the load holder while the profile view model loads (its loadingState).
class ProfileUpdatesJob(val fragment: MatchProfileFragment, val completion: Continuation<*>?) : SuspendJob({
    fragment.getProfileViewModel().loadingState.observe(fragment.viewLifecycleOwner) {
        fragment.binding.loadHolder.visibility = if (it.peekContent()) View.VISIBLE else View.GONE
    }
})

/**
 * A suspend block in the form the Java callers launch it (kotlinx's `launch` takes a
 * `Function2<CoroutineScope, Continuation<Unit>, Any?>`): ProfileUpdatesJob, ProfileSuperLikeCoroutine and
 * SubmitShopifySizesContinuation each give it their job.
 */
open class SuspendJob(private val job: suspend CoroutineScope.() -> Unit) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (job as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
