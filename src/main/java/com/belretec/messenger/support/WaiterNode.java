/*
 * Linked wait-list node; the no-arg constructor records the calling thread through
 * FutureState.HELPER, while SHARED holds none.
 */
package com.belretec.messenger.support;

public final class WaiterNode {
    public static final WaiterNode SHARED = new WaiterNode(0);
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        FutureState.HELPER.putThread(this, Thread.currentThread());
    }

    // Creates a node that holds no thread.
    public WaiterNode(int unused) {
    }
}
