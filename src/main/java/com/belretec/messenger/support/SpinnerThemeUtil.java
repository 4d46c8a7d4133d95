/*
 * Applies a drop-down theme to a ThemedSpinnerAdapter only when it differs from the current one.
 */
package com.belretec.messenger.support;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import java.util.Objects;

public abstract class SpinnerThemeUtil {

    public static void syncDropDownTheme(
            ThemedSpinnerAdapter themedSpinnerAdapter, Resources.Theme theme) {
        // Objects.equals handles null themes, so a null theme already set is not set again.
        if (!Objects.equals(themedSpinnerAdapter.getDropDownViewTheme(), theme)) {
            themedSpinnerAdapter.setDropDownViewTheme(theme);
        }
    }
}
