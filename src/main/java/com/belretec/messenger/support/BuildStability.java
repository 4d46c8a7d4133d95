/*
 * Three build stability states, with $ENTRIES built once from values() when the enum is loaded.
 */
package com.belretec.messenger.support;

public enum BuildStability {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE;

    private static final dM $ENTRIES = Mx1.b(values());
}
