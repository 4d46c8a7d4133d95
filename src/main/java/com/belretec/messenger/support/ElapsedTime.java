/*
 * Holds a single long value, fixed when the object is constructed.
 */
package com.belretec.messenger.support;

public final class ElapsedTime {

    public final long timeMillis;

    public ElapsedTime(long j) {
        this.timeMillis = j;
    }
}
