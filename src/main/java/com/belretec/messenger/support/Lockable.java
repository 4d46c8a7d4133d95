/*
 * Pair of lock and unlock operations for implementers to provide.
 */
package com.belretec.messenger.support;

public interface Lockable {
    void lock();

    void unlock();
}
