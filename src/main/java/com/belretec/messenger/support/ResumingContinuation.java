/*
 * Continuation frame passed to owner.execute. invokeSuspend stores the resumed result, sets the
 * sign bit of label, and calls execute again with null and this object.
 */
package com.belretec.messenger.support;

public final class ResumingContinuation extends Continuation2 {

    public SocketComponent savedComponent;
    public String savedText;
    public PlaceholderBase savedPlaceholder;
    public Object result;
    public int label;
    public final SocketComponent owner;

    public ResumingContinuation(SocketComponent socketComponent, Continuation2 continuation2) {
        super(continuation2);
        this.owner = socketComponent;
    }

    @Override // com.belretec.messenger.support.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
