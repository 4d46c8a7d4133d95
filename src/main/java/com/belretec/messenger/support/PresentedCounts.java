/*
 * Holds four counts with value equality; only the prepend and append counts are returned per load
 * direction, while the placeholder counts take part here only in equals and hashCode.
 */
package com.belretec.messenger.support;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class PresentedCounts {
    public final int prependCount;
    public final int appendCount;
    public final int placeholdersBefore;
    public final int placeholdersAfter;

    public PresentedCounts(int prependCount, int appendCount, int placeholdersBefore, int placeholdersAfter) {
        this.prependCount = prependCount;
        this.appendCount = appendCount;
        this.placeholdersBefore = placeholdersBefore;
        this.placeholdersAfter = placeholdersAfter;
    }

    /**
     * PREPEND and APPEND return their stored counts; REFRESH has none and throws
     * IllegalArgumentException, and a null loadType fails at the null check before the switch.
     */
    public final int getPresentedItemCount(LoadType loadType) {
        Intrinsics.checkNotNullParameter(loadType, "loadType");
        switch (loadType) {
            case REFRESH:
                throw new IllegalArgumentException("Cannot get presentedItems for loadType: REFRESH");
            case PREPEND:
                return this.prependCount;
            case APPEND:
                return this.appendCount;
            default:
                // Reached only by a LoadType constant beyond the three handled.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof accepts any subclass, so instances of two different subclasses with the same
        // four counts are equal.
        if (!(other instanceof PresentedCounts)) {
            return false;
        }
        PresentedCounts presentedCounts = (PresentedCounts) other;
        return this.prependCount == presentedCounts.prependCount && this.appendCount == presentedCounts.appendCount && this.placeholdersBefore == presentedCounts.placeholdersBefore && this.placeholdersAfter == presentedCounts.placeholdersAfter;
    }

    @Override
    public int hashCode() {
        // Sums the four values, since Integer.hashCode(x) is x: (1,2,0,0) and (2,1,0,0) both hash
        // to 3 while unequal, which is allowed; large counts wrap on overflow.
        return Integer.hashCode(this.placeholdersAfter) + Integer.hashCode(this.placeholdersBefore) + Integer.hashCode(this.appendCount) + Integer.hashCode(this.prependCount);
    }
}
