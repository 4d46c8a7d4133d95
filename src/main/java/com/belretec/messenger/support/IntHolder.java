package com.belretec.messenger.support;

/**
 * Immutable wrapper for an integer value.
 */
public final class IntHolder {
    /**
     * Any int is accepted, including zero and negatives.
     */
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
