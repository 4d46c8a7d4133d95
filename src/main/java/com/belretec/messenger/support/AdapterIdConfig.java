/*
 * Holds the stable-ID policy for an adapter; DEFAULT uses NO_STABLE_IDS.
 */
package com.belretec.messenger.support;

public final class AdapterIdConfig {
    public static final AdapterIdConfig DEFAULT = new AdapterIdConfig(StableIdPolicy.NO_STABLE_IDS);
    public final StableIdPolicy stableIdMode;

    public AdapterIdConfig(StableIdPolicy stableIdMode) {
        this.stableIdMode = stableIdMode;
    }
}
