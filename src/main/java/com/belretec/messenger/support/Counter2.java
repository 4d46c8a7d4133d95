package com.belretec.messenger.support;

/**
 * Mutable holder of a single int count, accessed directly.
 */
public final class Counter2 {
    public int count;
}
