/*
 * Value type for a pair of color numbers; two instances are equal when both fields match.
 */
package com.belretec.messenger.support;

public final class UnassignedColorRange extends ViewUtils {
    public final int colorStart;
    public final int colorEnd;

    public UnassignedColorRange(int colorStart, int colorEnd) {
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnassignedColorRange)) {
            return false;
        }
        UnassignedColorRange unassignedColorRange = (UnassignedColorRange) obj;
        int start = unassignedColorRange.colorStart;
        return this.colorStart == start ? this.colorEnd == unassignedColorRange.colorEnd : false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times start plus end. For start 2 and end 5 it is 67, and equal ranges
        // always hash alike.
        return Integer.hashCode(this.colorEnd) + (Integer.hashCode(this.colorStart) * 31);
    }

    @Override
    public final String toString() {
        // Builds text starting with Unassigned(colorStart=, then passes colorEnd and ')' to
        // Strings.closeWith to finish it.
        StringBuilder builder = StringBuilderFactory.create("Unassigned(colorStart=");
        builder.append(this.colorStart);
        builder.append(", colorEnd=");
        return Strings.closeWith(builder, this.colorEnd, ')');
    }
}
