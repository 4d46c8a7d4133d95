/*
 * Groups three lookup maps, by name, by type and by id, stored exactly as the caller passes them
 * and exposed as final fields.
 */
package com.belretec.messenger.support;

import java.util.HashMap;

public final class TypeIndexes {
    public final HashMap nameIndex;
    public final HashMap typeIndex;
    public final HashMap idIndex;

    public TypeIndexes(HashMap nameIndex, HashMap typeIndex, HashMap idIndex) {
        this.nameIndex = nameIndex;
        this.typeIndex = typeIndex;
        this.idIndex = idIndex;
    }
}
