/*
 * Immutable value class that pairs a report level before a version with a report level after it,
 * plus an optional version. Equality and hashing cover all three fields, with a null version
 * allowed.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class NullabilityStatus {
    /**
     * 6 has bit 2 set, so the short constructor gives sinceVersion 1.0.0, with STRICT as both
     * levels.
     */
    public static final NullabilityStatus DEFAULT = new NullabilityStatus(NullabilityReportLevel.STRICT, 6);
    public final NullabilityReportLevel reportLevelAfter;
    public final NullabilityReportLevel reportLevelBefore;
    public final VersionNumber sinceVersion;

    public NullabilityStatus(NullabilityReportLevel reportLevelBefore, VersionNumber sinceVersion, NullabilityReportLevel reportLevelAfter) {
        Intrinsics.checkNotNullParameter(reportLevelBefore, "reportLevelBefore");
        Intrinsics.checkNotNullParameter(reportLevelAfter, "reportLevelAfter");
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityStatus)) {
            return false;
        }
        NullabilityStatus nullabilityStatus = (NullabilityStatus) obj;
        // The levels are compared by identity as enum constants. areEqual compares the versions
        // and treats two nulls as equal.
        if (this.reportLevelBefore != nullabilityStatus.reportLevelBefore || !Intrinsics.areEqual(this.sinceVersion, nullabilityStatus.sinceVersion) || this.reportLevelAfter != nullabilityStatus.reportLevelAfter) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.reportLevelBefore.hashCode() * 31;
        VersionNumber version = this.sinceVersion;
        // The hash is (before.hashCode × 31 + version value) × 31 + after.hashCode, and a null
        // version contributes 0.
        return this.reportLevelAfter.hashCode() + ((hashCode + (version == null ? 0 : version.value)) * 31);
    }

    public String toString() {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ")";
    }

    public NullabilityStatus(NullabilityReportLevel reportLevel, int i) {
        // If bit 2 of i is set, the version is 1.0.0, otherwise null. The same level is used both
        // before and after.
        this(reportLevel, (i & 2) != 0 ? new VersionNumber(1, 0, 0) : null, reportLevel);
    }
}
