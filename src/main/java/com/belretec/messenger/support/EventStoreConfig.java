/*
 * Immutable set of five tuning limits for an event store, with DEFAULT as a preset instance and
 * field-by-field equals, hashCode and toString. Two configs compare equal only when all five
 * values match. hashCode mixes the same five values, so equal configs hash alike.
 */
package com.belretec.messenger.support;

public final class EventStoreConfig {
    /**
     * Arguments follow the constructor order: 10485760 bytes (10 × 1024 × 1024) of maximum
     * storage, a batch size of 200, a 10000 ms critical-section timeout, a clean-up age of
     * 604800000, and 81920 bytes per blob row.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            return true;
        }
        if (object instanceof EventStoreConfig) {
            EventStoreConfig other = (EventStoreConfig) object;
            long otherMaxStorage = other.maxStorageSizeInBytes;
            // A single differing field gives false, and the preset true comes back only when all
            // five fields match.
            return this.maxStorageSizeInBytes != otherMaxStorage || this.loadBatchSize != other.loadBatchSize || this.criticalSectionEnterTimeoutMs != other.criticalSectionEnterTimeoutMs || this.eventCleanUpAge != other.eventCleanUpAge || this.maxBlobByteSizePerRow != other.maxBlobByteSizePerRow ? false : result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long maxStorage = this.maxStorageSizeInBytes;
        // Each long is folded to an int by XORing its upper and lower 32 bits. 0xf4243 equals
        // 1000003, the same multiplier applied between every later field.
        int n = ((((int) (maxStorage ^ maxStorage >>> 32) ^ 0xf4243) * 1000003 ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long cleanUpAge = this.eventCleanUpAge;
        return (n ^ (int) (cleanUpAge >>> 32 ^ cleanUpAge)) * 1000003 ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=").append(this.maxStorageSizeInBytes).append(", loadBatchSize=")
                .append(this.loadBatchSize).append(", criticalSectionEnterTimeoutMs=").append(this.criticalSectionEnterTimeoutMs).append(", eventCleanUpAge=").append(this.eventCleanUpAge)
                .append(", maxBlobByteSizePerRow=").append(this.maxBlobByteSizePerRow).append("}").toString();
    }
}
