/*
 * Re-enters NotificationRepository.markNotificationAsRead as a suspending call, passing itself as
 * the continuation and null as the first argument.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationWrapper extends Continuation2 {
    public int label;
    public final NotificationRepository owner;
    public Object result;

    public ContinuationWrapper(NotificationRepository notificationRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, while leaving its other bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object markResult = this.owner.markNotificationAsRead(null, this);
        // A suspension marker is passed through unchanged; any finished value is wrapped in
        // CallResult.
        return markResult == CoroutineSingletons.COROUTINE_SUSPENDED ? markResult : new CallResult(markResult);
    }
}
