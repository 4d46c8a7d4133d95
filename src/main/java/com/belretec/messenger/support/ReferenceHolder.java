/*
 * Keeps one final ThreadState reference set at construction, with no null check.
 */
package com.belretec.messenger.support;

public final class ReferenceHolder {

    public final ThreadState reference;

    public ReferenceHolder(ThreadState value) {
        reference = value;
    }
}
