/*
 * A list node with fixed state: it reports itself as its own list, always active and never
 * completed.
 */
package com.belretec.messenger.support;

public final class ConstantSource extends LockFreeNode implements ThreadState {
    @Override
    public final ConstantSource getList() {
        return this;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
