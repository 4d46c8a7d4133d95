/*
 * Value class that pairs a performance collector and a crashlytics collector with a session
 * sampling rate. Its equality, hashing and text form are all derived from these three fields.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class DataCollectionStatus {
    public final double sessionSamplingRate;
    public final PerformanceCollector crashlytics;
    public final PerformanceCollector performance;

    public DataCollectionStatus(PerformanceCollector performance, PerformanceCollector crashlytics, double sessionSamplingRate) {
        Intrinsics.f(performance, "performance");
        Intrinsics.f(crashlytics, "crashlytics");
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus status = (DataCollectionStatus) other;
        // Collectors are compared by reference rather than with equals, so two statuses match only
        // when they hold the same collector instances.
        if (this.performance != status.performance) {
            return false;
        }
        if (this.crashlytics != status.crashlytics) {
            return false;
        }
        // Double.equals compares bit patterns, so a NaN rate equals NaN, but 0.0 does not equal
        // -0.0, unlike ==.
        if (Double.valueOf(this.sessionSamplingRate).equals(status.sessionSamplingRate)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with multiplier 31: hashes 1, 2 and h give (1*31+2)*31+h =
        // 1023+h. Double.hashCode agrees with Double.equals, so equal statuses hash equally.
        return (((this.performance.hashCode() * 31) + this.crashlytics.hashCode()) * 31) + Double.hashCode(this.sessionSamplingRate);
    }

    @Override
    public String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}
