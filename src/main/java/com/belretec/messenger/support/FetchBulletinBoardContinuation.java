/*
 * Holds the suspended state of FrontPageViewModel.fetchBulletinBoard. invokeSuspend records the
 * resumed value in data, flags label and hands itself back to that method to continue the call.
 */
package com.belretec.messenger.support;

public final class FetchBulletinBoardContinuation extends BaseContinuation {
    public FrontPageViewModel cachedResult;
    public Object data;
    public int label;
    public final FrontPageViewModel owner;

    public FetchBulletinBoardContinuation(FrontPageViewModel frontPageViewModel, BaseContinuation completion) {
        super(completion);
        this.owner = frontPageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit marks that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBulletinBoard(this);
    }
}
