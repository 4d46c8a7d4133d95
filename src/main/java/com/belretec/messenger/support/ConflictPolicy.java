/*
 * Enumerates three conflict policies: always override, required and optional.
 */
package com.belretec.messenger.support;

public enum ConflictPolicy {
    ALWAYS_OVERRIDE,

    REQUIRED,

    OPTIONAL
}
