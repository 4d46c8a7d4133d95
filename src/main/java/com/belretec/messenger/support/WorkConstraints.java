/*
 * Constraint set for scheduled work: a network type, charging, idle, battery and storage flags,
 * content Uri triggers, and two trigger delays. DEFAULT is a shared instance with no network
 * requirement, all flags false, an empty trigger set and both delays at -1. equals and hashCode
 * cover every field; the trigger set is compared through its equals and hashed through its items.
 */
package com.belretec.messenger.support;

import java.util.HashSet;

public final class WorkConstraints {
    public static final WorkConstraints DEFAULT;
    public ItemSet contentUriTriggers;
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresStorageNotLow;
    public long triggerContentUpdateDelay;
    public long triggerMaxContentDelay;
    public NetworkType requiredNetworkType;

    static {
        NetworkType networkType = NetworkType.NOT_REQUIRED;
        ItemSet itemSet = new ItemSet();
        // Built with the int constructor, so each field of DEFAULT is set explicitly in the lines
        // that follow.
        WorkConstraints workConstraints = new WorkConstraints(0);
        workConstraints.requiredNetworkType = networkType;
        workConstraints.triggerContentUpdateDelay = -1;
        workConstraints.triggerMaxContentDelay = -1;
        new HashSet<>();
        workConstraints.requiresCharging = false;
        workConstraints.requiresDeviceIdle = false;
        workConstraints.requiredNetworkType = networkType;
        workConstraints.requiresBatteryNotLow = false;
        workConstraints.requiresStorageNotLow = false;
        workConstraints.contentUriTriggers = itemSet;
        workConstraints.triggerContentUpdateDelay = -1;
        workConstraints.triggerMaxContentDelay = -1;
        DEFAULT = workConstraints;
    }

    /**
     * Gives the same values as DEFAULT, but with its own new ItemSet.
     */
    public WorkConstraints() {
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.triggerContentUpdateDelay = -1;
        this.triggerMaxContentDelay = -1;
        this.contentUriTriggers = new ItemSet();
    }

    // Leaves every field at its default value
    public WorkConstraints(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Classes are compared exactly, so null and any other type are never equal.
        if (obj == null || WorkConstraints.class != obj.getClass()) {
            return false;
        }
        WorkConstraints workConstraints = (WorkConstraints) obj;
        if (this.requiresCharging != workConstraints.requiresCharging || this.requiresDeviceIdle != workConstraints.requiresDeviceIdle || this.requiresBatteryNotLow != workConstraints.requiresBatteryNotLow || this.requiresStorageNotLow != workConstraints.requiresStorageNotLow || this.triggerContentUpdateDelay != workConstraints.triggerContentUpdateDelay || this.triggerMaxContentDelay != workConstraints.triggerMaxContentDelay || this.requiredNetworkType != workConstraints.requiredNetworkType) {
            return false;
        }
        return this.contentUriTriggers.equals(workConstraints.contentUriTriggers);
    }

    @Override
    public final int hashCode() {
        // Folds in the network type and then the four flags, each as 0 or 1, multiplying by 31
        // before each step. For example, with network hash h and only requiresCharging set, this
        // is ((((h*31+1)*31+0)*31+0)*31+0)*31.
        int i = ((((this.requiredNetworkType.hashCode() * 31 + (this.requiresCharging ? 1 : 0)) * 31 + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31 + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        long j = this.triggerContentUpdateDelay;
        long j2 = this.triggerMaxContentDelay;
        // Each long delay is folded to an int by xoring its high and low halves, so -1 becomes 0.
        // The trigger items' hash is added after a final multiply by 31.
        return this.contentUriTriggers.items.hashCode() + ((i + (int) (j ^ (j >>> 32))) * 31 + (int) (j2 ^ (j2 >>> 32))) * 31;
    }
}
