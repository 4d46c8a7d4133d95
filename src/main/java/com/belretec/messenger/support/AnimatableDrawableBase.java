/*
 * Abstract drawable base that also takes on the platform Animatable contract.
 */
package com.belretec.messenger.support;

import android.graphics.drawable.Animatable;

public abstract class AnimatableDrawableBase extends DrawableBase implements Animatable {
    public static final int defaultFlags = 0;
}
