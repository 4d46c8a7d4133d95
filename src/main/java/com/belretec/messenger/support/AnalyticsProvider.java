package com.belretec.messenger.support;

public enum AnalyticsProvider {
    FIREBASE("Firebase"),
    ADJUST("Adjust");

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EntryList ENTRIES = SavedStateUtils.enumEntries(values());
    private final String type;

    private AnalyticsProvider(String type) {
        this.type = type;
    }

    public static EntryList getEntries() {
        return ENTRIES;
    }

    /**
     * Returns each constant's label, e.g. "Firebase".
     */
    public final String getType() {
        return this.type;
    }

}
