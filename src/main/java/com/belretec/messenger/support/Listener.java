/*
 * Singly linked node pairing a runnable with the executor it runs on; EMPTY is a sentinel whose
 * fields are both null.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Executor;

public final class Listener {
    public static final Listener EMPTY = new Listener(null, null);
    public final Executor executor;
    public Listener next;
    public final Runnable runnable;

    public Listener(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
