package com.belretec.messenger.support;

import android.view.View;

public abstract class ViewHotspotHelper {
    public static void setHotspot(View view, float f, float f2) {
        view.drawableHotspotChanged(f, f2);
    }
}
