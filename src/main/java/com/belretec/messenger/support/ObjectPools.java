/*
 * Holds one static ScopeStore shared across the program.
 */
package com.belretec.messenger.support;

public abstract class ObjectPools {
    public static final ScopeStore pool = new ScopeStore(16);
}
