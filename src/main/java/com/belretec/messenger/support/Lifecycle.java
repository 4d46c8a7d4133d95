/*
 * Contract for objects that report a count and can be released.
 */
package com.belretec.messenger.support;

public interface Lifecycle {
    int getCount();

    void release();
}
