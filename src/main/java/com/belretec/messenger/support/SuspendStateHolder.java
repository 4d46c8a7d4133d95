/*
 * State object that routes a call back into SnippetViewModel3.d: p stores the incoming value in
 * result, sets the top bit of label, then calls owner.d with null and this holder.
 */
package com.belretec.messenger.support;

public final class SuspendStateHolder extends Py {

    public final SnippetViewModel3 owner;
    public Object result;
    public int label;

    public SuspendStateHolder(SnippetViewModel3 dixaAppSnippetViewModel, Ny continuation) {
        super(continuation);
        this.owner = dixaAppSnippetViewModel;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the rest: label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
