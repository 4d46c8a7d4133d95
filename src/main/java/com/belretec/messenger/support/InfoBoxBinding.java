package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

/**
 * Written: the view binding that several small layouts share (with only what the built code calls).
 * inflate: the ship-now list's row (item_ship_now_subscription), a radio button that is both the
 * root and the button.
 */
public final class InfoBoxBinding {
    public final View root;
    public final View button;

    public InfoBoxBinding(View root, View button) {
        this.root = root;
        this.button = button;
    }

    public static InfoBoxBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        RadioButton row = (RadioButton) inflater.inflate(R.layout.item_ship_now_subscription, parent, false);
        return new InfoBoxBinding(row, row);
    }
}
