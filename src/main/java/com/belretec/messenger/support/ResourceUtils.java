/*
 * Reads a float resource by its id from the given Resources.
 */
package com.belretec.messenger.support;

import android.content.res.Resources;

public abstract class ResourceUtils {
    public static float getFloatResource(Resources resources, int i) {
        return resources.getFloat(i);
    }
}
