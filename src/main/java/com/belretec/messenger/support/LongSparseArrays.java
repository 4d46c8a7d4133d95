/*
 * Static helper that empties an android.util.LongSparseArray in place.
 */
package com.belretec.messenger.support;

import android.util.LongSparseArray;

public abstract class LongSparseArrays {
    public static void clearArray(LongSparseArray longSparseArray) {
        longSparseArray.clear();
    }
}
