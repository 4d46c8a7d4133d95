package com.belretec.messenger.support;

import java.io.Serializable;
import kotlin.enums.EnumEntries;

public enum ImagePickerOption implements Serializable {
    MENU_CAMERA,
    MENU_GALLERY;
    private static final EnumEntries entries = SavedStateUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}
