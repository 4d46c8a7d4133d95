/*
 * Reports a shown ad for adId through the family repository API of the view model, as a suspend
 * block that takes a scope. invoke copies the block with create and runs invokeSuspend on the
 * copy. In invokeSuspend, label 0 makes the call and label 1 resumes after the call suspended.
 */
package com.belretec.messenger.ofs

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel

/**
 * Coroutine body that reports a shown ad through the family repository.
 */
class LogAdShownLambda(
    @JvmField val viewModel: FamilyGameViewModel,
    @JvmField val adId: Int,
    continuation: CoroutineContinuation?
) : SuspendLambdaBase(2, continuation), BinaryFunction {
    @JvmField
    var label: Int = 0

    override fun create(continuation: CoroutineContinuation, value: Any?): CoroutineContinuation {
        // The copy carries the same view model and ad id, and it starts at label 0.
        return LogAdShownLambda(viewModel, adId, continuation)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScopeHandle
        return (create(continuation as CoroutineContinuation, coroutineScope) as LogAdShownLambda)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A resume with a failed result rethrows the call's failure here.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val viewModel = this.viewModel
            // Set before the call, so a resume does not report the same ad a second time.
            label = 1
            // The call's result is only compared with the suspended marker and its value is
            // discarded; the block returns Unit either way.
            if (viewModel.familyRepository.api.logAdShown(adId, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
