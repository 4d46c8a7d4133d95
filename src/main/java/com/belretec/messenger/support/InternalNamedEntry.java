/*
 * Holds one internal name string, fixed at construction after being passed through b90.f.
 */
package com.belretec.messenger.support;

public final class InternalNamedEntry extends NamedEntryBase {

    public final String internalName;

    public InternalNamedEntry(String internalName) {
        b90.f(internalName, "internalName");
        this.internalName = internalName;
    }
}
