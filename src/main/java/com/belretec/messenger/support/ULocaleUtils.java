/*
 * Static wrappers over android.icu ULocale. The Object parameters are cast to ULocale, so any
 * other argument throws ClassCastException.
 */
package com.belretec.messenger.support;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ULocaleUtils {
    public static ULocale addLikelySubtags(Object uLocale) {
        return ULocale.addLikelySubtags((ULocale) uLocale);
    }

    public static ULocale forLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static String getScript(Object uLocale) {
        return ((ULocale) uLocale).getScript();
    }
}
