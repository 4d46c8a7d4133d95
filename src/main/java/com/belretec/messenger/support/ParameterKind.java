/*
 * Three kinds of callable parameter: dispatch instance, extension receiver and ordinary value;
 * ENTRIES lists them in declaration order.
 */
package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParameterKind {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE;
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
