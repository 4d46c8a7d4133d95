/*
 * Passes a hotspot point to the view so its drawables can follow it.
 */
package com.belretec.messenger.support;

import android.view.View;

public abstract class ViewHotspotHelper {
    public static void setHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
