/*
 * Continuation for FrontPageViewModel.loadAllConversations. invokeSuspend stores the resumed
 * value, sets the sign bit of labelState and calls loadAllConversations again, passing this object
 * as its continuation.
 */
package com.belretec.messenger.support;

import java.util.List;

public final class ResultContinuation extends Continuation2 {
    public FrontPageViewModel viewModel;
    public List pending;
    public List loaded;
    public Object value;
    public int labelState;
    public final FrontPageViewModel host;

    public ResultContinuation(FrontPageViewModel frontPageViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.host = frontPageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.labelState |= Integer.MIN_VALUE;
        return FrontPageViewModel.loadAllConversations(this.host, this);
    }
}
