/*
 * Mutable holder for five long values that all start at zero.
 */
package com.belretec.messenger.support;

public final class Timings {

    public long first = 0L;
    public long second = 0L;
    public long third = 0L;
    public long fourth = 0L;
    public long fifth = 0L;
}
