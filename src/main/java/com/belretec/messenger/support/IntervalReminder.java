/*
 * Immutable value holding a reminder's text, its interval type and a count, with value-based
 * equality, hashing and a readable string form.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsReminderInterval;
import kotlin.jvm.internal.Intrinsics;

public final class IntervalReminder {

    /**
     * Stored as given; equals and hashCode call methods on it.
     */
    public final String value;

    public final PhotoStepsReminderInterval intervalType;

    /**
     * How many units of intervalType make up one interval.
     */
    public final int intervalCount;

    public IntervalReminder(String value, PhotoStepsReminderInterval intervalType, int intervalCount) {
        // Only intervalType is null-checked here.
        Intrinsics.checkNotNullParameter(intervalType, "intervalType");
        this.value = value;
        this.intervalType = intervalType;
        this.intervalCount = intervalCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntervalReminder)) {
            return false;
        }
        IntervalReminder intervalReminder = (IntervalReminder) obj;
        // Fields are compared in declaration order, stopping at the first mismatch.
        if (!this.value.equals(intervalReminder.value)) {
            return false;
        }
        // Reference comparison works because PhotoStepsReminderInterval constants are singletons.
        if (this.intervalType != intervalReminder.intervalType) {
            return false;
        }
        return this.intervalCount == intervalReminder.intervalCount;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (value hash * 31 + type hash) * 31 + count; for hashes 2 and 5
        // and count 3 that is (62 + 5) * 31 + 3 = 2080.
        return Integer.hashCode(this.intervalCount) + ((this.intervalType.hashCode() + (this.value.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IntervalReminder(value=");
        sb.append(this.value);
        sb.append(", intervalType=");
        sb.append(this.intervalType);
        sb.append(", intervalCount=");
        return Strings.finish(sb, this.intervalCount, ')');
    }
}
