/*
 * Ranks candidate destinations so the best match compares greatest: compare looks at root flag,
 * priority, argument count, pinned flag and sequence in that order, and the first difference
 * decides. compareTo delegates to compare, so sorting these objects follows the same order.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class PrioritizedDestination implements Comparable {

    public final NavDestination2 destination;

    public final Bundle arguments;

    public final boolean isRoot;

    public final int priority;

    public final boolean isPinned;

    public final int sequence;

    public PrioritizedDestination(NavDestination2 destination, Bundle bundle, boolean isRoot, int priority, boolean isPinned, int sequence) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.destination = destination;
        this.arguments = bundle;
        this.isRoot = isRoot;
        this.priority = priority;
        this.isPinned = isPinned;
        this.sequence = sequence;
    }

    /**
     * Example: two non-root entries, both priority 2, with 3 and 1 arguments: the first returns 1
     * without consulting pinned or sequence. Any bundle beats a null one; two null bundles skip
     * straight to the pinned check.
     */
    public final int compare(PrioritizedDestination other) {
        Intrinsics.checkNotNullParameter(other, "other");
        boolean otherIsRoot = other.isRoot;
        boolean thisIsRoot = this.isRoot;
        if (thisIsRoot && !otherIsRoot) {
            return 1;
        }
        if (!thisIsRoot && otherIsRoot) {
            return -1;
        }
        int value = this.priority - other.priority;
        if (value > 0) {
            return 1;
        }
        if (value < 0) {
            return -1;
        }
        Bundle otherArguments = other.arguments;
        Bundle thisArguments = this.arguments;
        if (thisArguments != null && otherArguments == null) {
            return 1;
        }
        if (thisArguments == null && otherArguments != null) {
            return -1;
        }
        if (thisArguments != null) {
            Intrinsics.checkNotNull(otherArguments);
            int value2 = thisArguments.size() - otherArguments.size();
            if (value2 > 0) {
                return 1;
            }
            if (value2 < 0) {
                return -1;
            }
        }
        boolean otherIsPinned = other.isPinned;
        boolean thisIsPinned = this.isPinned;
        if (thisIsPinned && !otherIsPinned) {
            return 1;
        }
        if (!thisIsPinned && otherIsPinned) {
            return -1;
        }
        // Last tiebreak returns the raw sequence difference, so the larger sequence wins and the
        // result can be any int, not only -1, 0 or 1.
        return this.sequence - other.sequence;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return compare((PrioritizedDestination) obj);
    }
}
