/*
 * Holds the constant UNSET with value 0; loading the class also constructs a ThreadLocal in a
 * static block.
 */
package com.belretec.messenger.support;

public abstract class ThreadScopedStateHolder {
    public static final int UNSET = 0;

    static {
        new ThreadLocal<>();
    }
}
