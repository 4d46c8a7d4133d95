/*
 * Represents a time-ago value in whole hours, compared, hashed and printed by the hour count
 * alone, so two instances with the same hours are equal and share a hash code.
 */
package com.belretec.messenger.support;

public final class HoursAgo extends TimeAgo {
    public final int hours;

    public HoursAgo(int hours) {
        this.hours = hours;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HoursAgo)) {
            return false;
        }
        return this.hours == ((HoursAgo) obj).hours;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.hours);
    }

    @Override
    public final String toString() {
        return Strings.appendAndClose(StringBuilderFactory.builder("HoursAgo(hours="), this.hours, ')');
    }
}
