/*
 * Compares Comparable values in natural order or in reverse, chosen by direction. The two shared
 * constants are each other's reversal.
 */
package com.belretec.messenger.support;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class ComparableOrder implements Comparator {
    public static final ComparableOrder ASCENDING = new ComparableOrder(0);
    public static final ComparableOrder DESCENDING = new ComparableOrder(1);
	/**
	 * 0 means ascending, and any other value behaves as descending.
	 */
	public final int direction;

	public ComparableOrder(int direction) {
        this.direction = direction;
    }

    @Override
    public final Comparator reversed() {
        switch (this.direction) {
            case 0:
                return DESCENDING;
            default:
                return ASCENDING;
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.direction) {
            case 0: {
                Comparable left = (Comparable)first;
                Comparable right = (Comparable)second;
                Intrinsics.checkNotNullParameter(left, "a");
                Intrinsics.checkNotNullParameter(right, "b");
                return left.compareTo(right);
            }
            default: {
                Comparable left = (Comparable)first;
                Comparable right = (Comparable)second;
                Intrinsics.checkNotNullParameter(left, "a");
                Intrinsics.checkNotNullParameter(right, "b");
                return right.compareTo(left);
            }
        }
    }
}
