/*
 * Defines four shared PhotoStepImage constants, each wrapping one drawable resource id. They are
 * created once in the static block and handed to PhotoStepBase.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class PhotoStepImage extends PhotoStepBase {
    public static final PhotoStepImage CELEBRATION;
    public static final PhotoStepImage FLOWER;
    public static final PhotoStepImage SPACE;
    public static final PhotoStepImage WHALE;

    static {
        CELEBRATION = new PhotoStepImage(R.drawable.photo_steps_celebration);
        FLOWER = new PhotoStepImage(R.drawable.photo_steps_flower);
        SPACE = new PhotoStepImage(R.drawable.photo_steps_space);
        WHALE = new PhotoStepImage(R.drawable.photo_steps_whale);
    }

    /**
     * The int is an Android drawable resource id, passed unchanged to the base class.
     */
    public PhotoStepImage(int i) {
        super(i);
    }
}
