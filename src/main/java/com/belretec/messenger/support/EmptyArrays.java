/*
 * Holds one shared zero-length int array, so callers can use an empty int[] without allocating.
 */
package com.belretec.messenger.support;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
}
