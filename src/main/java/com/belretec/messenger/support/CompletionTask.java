/*
 * Runnable that copies a finished CancelableTask2's value into its owning SettableResult, then
 * runs the owner's completion.
 */
package com.belretec.messenger.support;

public final class CompletionTask implements Runnable {
    public final SettableResult owner;
    public final CancelableTask2 source;

    public CompletionTask(SettableResult owner, CancelableTask2 source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void run() {
        // Only completes the owner while this task is still its pending value.
        if (this.owner.value != this) {
            return;
        }
        Object value = FutureSupport.getFutureValue(this.source);
        // The swap succeeds only while this task is still the owner's value, so if another path
        // set the value first, complete is not called here.
        if (FutureSupport.atomicHelper.compareAndSetValue(this.owner, this, value)) {
            FutureSupport.complete(this.owner);
        }
    }
}
