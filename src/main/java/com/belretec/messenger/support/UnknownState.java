/*
 * Dm1 subtype with a shared UNKNOWN instance named "unknown" and flag false.
 */
package com.belretec.messenger.support;

public final class UnknownState extends Dm1 {

    public static final UnknownState UNKNOWN = new UnknownState("unknown", false);

    public UnknownState(String str, boolean z) {
        super(str, z);
    }
}
