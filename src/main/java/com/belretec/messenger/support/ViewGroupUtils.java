/*
 * Returns whether the ViewGroup clips its children to its padding, via getClipToPadding.
 */
package com.belretec.messenger.support;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static boolean isClipToPaddingEnabled(ViewGroup viewGroup) {
        return viewGroup.getClipToPadding();
    }
}
