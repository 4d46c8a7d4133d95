package com.belretec.messenger.support;

import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {

    /**
     * Forwards a pull to the given edge effect.
     *
     * @param edgeEffect    EdgeEffect to pull.
     * @param deltaDistance Change in distance since the last call.
     * @param displacement  Displacement since the start of the effect.
     */
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        // Uses the two-argument overload, which needs API level 21 or later.
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
