/*
 * Subscribes a collector for the referral fragment to its view model's referralEvents, as a
 * suspend block that takes a scope. invoke copies the block through create, then runs
 * invokeSuspend on the copy. In invokeSuspend, label 0 starts the collection and label 1 handles a
 * resume after collect suspended.
 */
package com.belretec.messenger.ofs

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.referral.FriendReferralMainViewModel

/**
 * Coroutine body that collects the referral view model's events for the referral fragment.
 */
class CollectReferralEventsLambda(
    @JvmField val fragment: ReferralFragment,
    continuation: CoroutineContinuation?
) : SuspendLambdaBase(2, continuation), BinaryFunction {
    @JvmField
    var label: Int = 0

    /**
     * The copy keeps the same fragment and starts at label 0; the scope argument is not stored.
     */
    override fun create(continuation: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return CollectReferralEventsLambda(fragment, continuation)
    }

    /**
     * The scope is only cast, so a value of any other type throws ClassCastException before the
     * body runs.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScopeHandle
        return (create(continuation as CoroutineContinuation, coroutineScope) as CollectReferralEventsLambda)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume a failed result is rethrown here, and a normal result falls through to the
            // exception at the end.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val fragment = this.fragment
            val model: FriendReferralMainViewModel = fragment.getViewModel()
            val collector = ReferralFragmentCollector(16, fragment)
            // Set before the collect call, so the resume path is taken the next time this body
            // runs.
            label = 1
            if (model.referralEvents.collect(collector, this) === suspended) {
                return suspended
            }
        }
        // Collecting never completes normally.
        throw UnreachableCodeException(6)
    }
}
