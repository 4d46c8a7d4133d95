/*
 * Maps each CountryCode constant's ordinal to a fixed switch index from 1 to 7, used by switch
 * statements over CountryCode. Ordinals of constants not listed here stay 0.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode;

public abstract class CountryCodeMapping {
    public static final int[] $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$CountryCode;

    static {
        // Sized from the enum's constant count at run time, so every ordinal has a slot.
        int[] iArr = new int[CountryCode.values().length];
        // Each assignment is guarded separately, so if a constant is missing at run time its
        // NoSuchFieldError is swallowed and that slot stays 0 instead of failing class
        // initialisation.
        try {
            iArr[CountryCode.DE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CountryCode.CH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CountryCode.AT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CountryCode.FR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CountryCode.IT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CountryCode.NL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CountryCode.ES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$CountryCode = iArr;
    }
}
