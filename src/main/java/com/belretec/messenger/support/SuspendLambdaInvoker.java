/*
 * Callable wrapper that, when run, hands one ChatMessage to
 * ChatConversationManager.processMessage. invoke builds a fresh copy through g using the passed
 * Ny, runs that copy's p with Wh1.a and returns Wh1.a, so the instance invoked is never run itself
 * and can be invoked again.
 */
package com.belretec.messenger.support;

public final class SuspendLambdaInvoker extends Oa1 implements iW {
    public final ChatConversationManager owner;
    public final ChatMessage message;

    public SuspendLambdaInvoker(ChatConversationManager chatViewModel, ChatMessage chatMessage, Ny continuation) {
        super(1, continuation);
        this.owner = chatViewModel;
        this.message = chatMessage;
    }

    @Override
    public final Ny g(Ny continuation) {
        // The copy shares owner and message; only the Ny differs.
        return new SuspendLambdaInvoker(this.owner, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SuspendLambdaInvoker invoker = (SuspendLambdaInvoker) g((Ny) obj);
        Wh1 unit = Wh1.a;
        invoker.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        // Whatever hx1.b does with the incoming value happens before processMessage, and p returns
        // Wh1.a.
        rz coroutineState = rz.COROUTINE_SUSPENDED;
        hx1.b(obj);
        this.owner.processMessage(this.message);
        return Wh1.a;
    }
}
