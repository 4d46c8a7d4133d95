/*
 * Starts a conversation through the manager's API client and returns the new conversation id after
 * logging it, as a suspend block with no receiver. invoke copies the block with create and runs
 * invokeSuspend on the copy. In invokeSuspend, label 0 sends the request and label 1 takes the id
 * from the resumed result.
 */
package com.belretec.messenger.ofs

/**
 * Coroutine body that starts a new conversation and returns its id.
 */
class StartConversationLambda(
    @JvmField val manager: ConversationManager,
    @JvmField val message: String,
    continuation: CoroutineContinuation?
) : SuspendLambdaBase(1, continuation), UnaryFunction {
    @JvmField
    var label: Int = 0

    override fun create(continuation: CoroutineContinuation): CoroutineContinuation {
        // The copy keeps the same manager and message and starts at label 0.
        return StartConversationLambda(manager, message, continuation)
    }

    override fun invoke(continuation: Any?): Any? {
        return (create(continuation as CoroutineContinuation) as StartConversationLambda)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // outcome holds either the immediate result of the call or, after a resume, the value
        // passed back in, so both paths reach the cast below.
        var outcome = result
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            val manager = this.manager
            // Set before the call, so a resume skips sending a second request.
            label = 1
            val client = manager.apiClient
            // The user agent is a fixed string; only message differs between requests.
            val userAgent = "Dixa Messenger SDK Android/" + "1.3.1"
            val request = StartConversationRequest(userAgent, message)
            // runSuspending returns the suspended marker while the call is pending, and otherwise
            // the id itself.
            outcome = CoroutineRunner.runSuspending(StartConversationCall(client, request, null), this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // A result that is not a String throws ClassCastException here.
        val conversationId = outcome as String
        MessengerLog.log("New conversation has been started, id=" + conversationId)
        return conversationId
    }
}
