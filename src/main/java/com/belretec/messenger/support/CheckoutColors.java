/*
 * Builds a light and a dark checkout palette once, when the class loads, from color resources.
 * Each palette passes its background color twice, then its font and progress indicator colors.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public abstract class CheckoutColors {
    public static final CheckoutPalette darkTheme;
    public static final CheckoutPalette lightTheme;

    static {
        CheckoutPalette checkoutPalette = new CheckoutPalette(new ResourceId(R.color.checkoutLightBg), new ResourceId(R.color.checkoutLightBg), new ResourceId(R.color.checkoutLightFont), new ResourceId(R.color.checkoutLightProgressIndicator));
        lightTheme = checkoutPalette;
        darkTheme = new CheckoutPalette(new ResourceId(R.color.checkoutDarkBg), new ResourceId(R.color.checkoutDarkBg), new ResourceId(R.color.checkoutDarkFont), new ResourceId(R.color.checkoutDarkProgressIndicator));
    }
}
