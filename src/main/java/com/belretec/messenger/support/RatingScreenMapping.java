/*
 * Lookup table from each RatingScreen constant's ordinal to a case number from 1 to 7, built once
 * when the class loads and read by switch statements over RatingScreen.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen;

public abstract class RatingScreenMapping {
    public static final int[] $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$nps$RatingScreen;

    static {
        // Sized from the enum's current constants; a constant with no entry below keeps 0.
        int[] is = new int[RatingScreen.values().length];
        // Each entry is guarded on its own, so a constant absent at run time skips only its own
        // entry.
        try {
            is[RatingScreen.SUBSCRIPTION_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RatingScreen.CONTENT_WALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RatingScreen.NAME_FINDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RatingScreen.BABY_BUDDIES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RatingScreen.PROFILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[RatingScreen.SUBSCRIPTION_DETAILS_GENERAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[RatingScreen.FRIEND_REFERRAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$nps$RatingScreen = is;
    }
}
