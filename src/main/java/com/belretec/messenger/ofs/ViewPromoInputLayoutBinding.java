/*
 * Holds the views of the promo code input layout as public final fields, each set once by the
 * constructor, so callers reach a view through its field instead of looking it up again.
 */
package com.belretec.messenger.ofs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

// The view binding of view_promo_input_layout: the root, the submit button, the status text, the
// code input, its layout and the error underline.
public final class ViewPromoInputLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnSubmit;
    public final TextView promoCodeStatusText;
    public final TextInputEditText promocodeImput;
    public final TextInputLayout promocodeInputLyt;
    public final View viewError;

    /**
     * Takes the views in field order and checks none of them, so a null argument stays null in its
     * field.
     */
    public ViewPromoInputLayoutBinding(ConstraintLayout rootView, ImageView btnSubmit, TextView promoCodeStatusText, TextInputEditText promocodeImput, TextInputLayout promocodeInputLyt, View viewError) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.promoCodeStatusText = promoCodeStatusText;
        this.promocodeImput = promocodeImput;
        this.promocodeInputLyt = promocodeInputLyt;
        this.viewError = viewError;
    }

    /**
     * Returns ConstraintLayout, narrower than the View that ViewBinding declares, so callers get
     * the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
