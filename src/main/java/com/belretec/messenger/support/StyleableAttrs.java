/*
 * Constant int tables kept alongside the generated R.styleable array for PriceRowItemView, reached
 * through PRICE_ROW_ITEM_VIEW; ATTRS_B, ATTRS_D and ATTRS_G are empty.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public abstract class StyleableAttrs {
    public static final int[] ATTRS_A = new int[]{ 16843088 };
    public static final int[] ATTRS_B = new int[]{};
    public static final int[] ATTRS_C = new int[]{ 2130969139, 2130969142 };
    public static final int[] ATTRS_D = new int[]{};
    public static final int[] ATTRS_E = new int[]{ 16842901, 16842904 };
    public static final int[] ATTRS_F = new int[]{ 2130968898 };
    public static final int[] ATTRS_G = new int[]{};
    public static final int[] ATTRS_H = new int[]{ 16843087, 2130968937, 2130969093, 2130969144, 2130969492, 2130969617 };
    // PriceRowItemView's attributes, declared in res/values/attrs.xml.
    public static final int[] PRICE_ROW_ITEM_VIEW = R.styleable.PriceRowItemView;
}
