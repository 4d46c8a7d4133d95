/*
 * Ow0 subclass that supplies the bottom-navigation item layout and default margin resource IDs,
 * and passes its context straight to the superclass.
 */
package com.belretec.messenger.support;

import android.content.Context;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class Rg extends Ow0 {
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    public Rg(Context context) {
        super(context);
    }
}
