/*
 * Read-only list view over an int array, stored by reference so later writes to that array show
 * through the list. Lookups accept only Integer arguments, scan the array linearly and report
 * not-found for anything else, including a Long of the same value.
 */
package com.belretec.messenger.support;

import java.util.RandomAccess;
import kotlin.jvm.internal.Intrinsics;

public final class IntArrayList extends AbstractItemList implements RandomAccess {

    public final int[] values;

    public IntArrayList(int[] array) {
        super();
        this.values = array;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-Integer arguments, such as 1L, are never contained, even when that numeric value is
        // present.
        boolean z = obj instanceof Integer;
        int i1 = 0;
        if (!z) {
            i1 = -1;
        } else {
            int value = ((Number) obj).intValue();
            int[] array = this.values;

            Intrinsics.checkNotNullParameter(array, "<this>");
            int length = array.length;

            i1 = -1;
            for (int i = 0; i < length; i++) {
                if (value == array[i]) {
                    i1 = i;
                    break;
                }
            }
        }
        return i1 >= 0;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final Object get(int index) {
        // Autoboxes the element; an out-of-range index throws ArrayIndexOutOfBoundsException from
        // the array access.
        return this.values[index];
    }

    @Override
    public final int indexOf(Object obj) {
        int i = -1;
        boolean z = obj instanceof Integer;
        if (!z) {
            return i;
        } else {
            int value = ((Number) obj).intValue();
            int[] array = this.values;

            Intrinsics.checkNotNullParameter(array, "<this>");
            int length = array.length;

            // Returns the first match; for values {4, 7, 4}, indexOf(4) is 0.
            for (int i1 = 0; i1 < length; i1++) {
                if (value == array[i1]) {
                    return i1;
                }
            }

            return i;
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        boolean z = obj instanceof Integer;

        int lastIndex;
        int itemAtLastIndex;
        if (!z) {
            return -1;
        } else {
            int value = ((Number) obj).intValue();
            int[] array = this.values;

            Intrinsics.checkNotNullParameter(array, "<this>");
            // Scans backwards so the last match wins: for {4, 7, 4}, lastIndexOf(4) is 2, and an
            // empty array returns -1 at once.
            for (lastIndex = array.length - 1; -1 < lastIndex; --lastIndex) {
                itemAtLastIndex = array[lastIndex];
                if (value == itemAtLastIndex) {
                    return lastIndex;
                }
            }

            return -1;
        }
    }
}
