/*
 * Static helpers that read an Icon's type, resource id, resource package and URI from a value
 * typed as Object; each casts first, so a non-Icon argument throws ClassCastException.
 */
package com.belretec.messenger.support;

import android.graphics.drawable.Icon;
import android.net.Uri;

/**
 * Reads {@link Icon} properties from an untyped object.
 */
public abstract class IconAccessors {

    public static int getType2(Object drawable) {
        return ((Icon) drawable).getType();
    }

    public static int getResId2(Object drawable) {
        return ((Icon) drawable).getResId();
    }

    public static String getResPackage2(Object drawable) {
        return ((Icon) drawable).getResPackage();
    }

    public static Uri getUri2(Object drawable) {
        return ((Icon) drawable).getUri();
    }

}
