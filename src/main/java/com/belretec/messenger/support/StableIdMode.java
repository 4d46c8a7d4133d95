/*
 * Three stable-id modes: none, isolated and shared.
 */
package com.belretec.messenger.support;

public enum StableIdMode {
    NO_STABLE_IDS,
    ISOLATED_STABLE_IDS,
    SHARED_STABLE_IDS
}
