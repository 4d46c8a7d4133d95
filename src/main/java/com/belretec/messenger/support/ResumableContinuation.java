/*
 * Continuation for ChatConversationManager.sendContactFormResponse; sink and flow keep that
 * method's values across suspension. invokeSuspend stores the incoming result and sets the sign
 * bit of labelBits. It then re-enters the method with this continuation and a null argument.
 */
package com.belretec.messenger.support;

public final class ResumableContinuation extends Continuation2 {
    public final ChatConversationManager owner;
    public int labelBits;
    public ChatConversationManager sink;
    public ContactFormResponseSubmitted flow;
    public Object result;

    public ResumableContinuation(ChatConversationManager owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return ChatConversationManager.sendContactFormResponse(this.owner, null, this);
    }
}
