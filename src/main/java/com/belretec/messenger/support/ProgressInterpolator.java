/*
 * Interpolator base type whose subclasses must also report a progress value.
 */
package com.belretec.messenger.support;

import android.view.animation.Interpolator;

public abstract class ProgressInterpolator implements Interpolator {
    public abstract float getProgress();
}
