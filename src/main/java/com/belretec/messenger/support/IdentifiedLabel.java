/*
 * Immutable pair of an id and a label; the one-argument constructor takes the label and gets the
 * id from DispatcherProvider.createId.
 */
package com.belretec.messenger.support;

public abstract class IdentifiedLabel {

    public final String id;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public final String label;

    public IdentifiedLabel(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public IdentifiedLabel(String data) {
        this(DispatcherProvider.createId(), data);
    }
}
