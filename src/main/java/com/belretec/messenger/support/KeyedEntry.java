/*
 * Abstract base that pairs a label, taken from the description argument, with a CardStyle source.
 */
package com.belretec.messenger.support;

public abstract class KeyedEntry {
    public final String label;
    public final CardStyle source;

    public KeyedEntry(String description, CardStyle source) {
        this.label = description;
        this.source = source;
    }
}
