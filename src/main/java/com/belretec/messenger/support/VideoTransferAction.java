/*
 * Enumerates DOWNLOAD_VIDEO and EXPORT_VIDEO; getEntries returns a list built once from values()
 * when the class loads.
 */
package com.belretec.messenger.support;

import java.io.Serializable;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoTransferAction implements Serializable {
    DOWNLOAD_VIDEO,
    EXPORT_VIDEO;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
