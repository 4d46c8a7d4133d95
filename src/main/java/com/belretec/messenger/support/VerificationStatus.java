/*
 * Three verification states; each label equals its constant's name, and getLabel returns it
 * unchanged.
 */
package com.belretec.messenger.support;

public enum VerificationStatus {
    ANONYMOUS("ANONYMOUS"),
    CLAIMED("CLAIMED"),
    VERIFIED("VERIFIED");

    private final String label;

    VerificationStatus(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
