/*
 * Two image picker menu choices, camera and gallery. A Kotlin entries list is built once from
 * values() and cached for callers that enumerate the options.
 */
package com.belretec.messenger.support;

import java.io.Serializable;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImagePickerOption implements Serializable {
    MENU_CAMERA,
    MENU_GALLERY;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}
