/*
 * Static null-tolerant helpers: compare orders null before any value, and checkElementsNotNull
 * rejects null in a leading part of an array.
 */
package com.belretec.messenger.support;

public abstract class ObjectUtil {
    public static int compare(Comparable comparable1, Comparable comparable2) {
        if (comparable1 == comparable2) {
            return 0;
        }
        if (comparable1 == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable1.compareTo(comparable2);
    }

    public static void checkElementsNotNull(int nullBefore, Object[] objectArr) {
        // Only the first nullBefore slots are checked; for [a, null, c] a count of 1 passes and a
        // count of 3 throws naming index 1.
        for (int i = 0; i < nullBefore; i++) {
            if (objectArr[i] == null) {
                throw new NullPointerException(TextConcat.join("at index ", 20, i));
            }
        }
    }
}
