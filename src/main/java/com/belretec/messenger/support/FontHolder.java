/*
 * Creates the sans-serif and sans-serif-medium typefaces in normal style once, when the class
 * loads, for shared use.
 */
package com.belretec.messenger.support;

import android.graphics.Typeface;

public abstract class FontHolder {
    public static final Typeface sansSerif;
    public static final Typeface sansSerifMedium;

    static {
        sansSerif = Typeface.create("sans-serif", 0);
        sansSerifMedium = Typeface.create("sans-serif-medium", 0);
    }
}
