/*
 * Interface pairing a membership test for a class with a lookup that returns a qO0.
 */
package com.belretec.messenger.support;

public interface ServiceRegistry {
    boolean contains(Class cls);

    qO0 getProvider(Class cls);
}
