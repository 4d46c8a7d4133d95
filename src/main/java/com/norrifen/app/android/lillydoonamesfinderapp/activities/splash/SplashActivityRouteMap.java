/*
 * Translates each SplashActivity.Destination ordinal into a small case number: SHOW_LOGIN becomes
 * 1, SHOW_HOME 2 and SHOW_INTRO 3.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.splash;

// Ordinal lookup table used when switching over SplashActivity.Destination.
public abstract class SplashActivityRouteMap {
    public static final int[] $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$activities$splash$SplashActivity$Destination;

    static {
        // The array is sized from values(), so every ordinal has a slot, and constants not listed
        // keep 0. Each catch lets the table still build if one named constant is absent at run
        // time.
        int[] ordinals = new int[SplashActivity.Destination.values().length];
        try {
            ordinals[SplashActivity.Destination.SHOW_LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SplashActivity.Destination.SHOW_HOME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SplashActivity.Destination.SHOW_INTRO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$activities$splash$SplashActivity$Destination = ordinals;
    }
}
