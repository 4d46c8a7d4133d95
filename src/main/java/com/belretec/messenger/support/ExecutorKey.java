/*
 * Pairs a key with the executor that serves it. Equality and hashing use only the key, so two
 * instances with the same key and different executors count as equal and take one slot in a hash
 * set or map.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Executor;

public final class ExecutorKey {
    public final KeyHolder key;
    public final Executor executor;

    public ExecutorKey(KeyHolder keyHolder, Executor executor) {
        this.key = keyHolder;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ExecutorKey) {
            return this.key.equals(((ExecutorKey) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
