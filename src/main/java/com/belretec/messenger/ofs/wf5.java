package com.belretec.messenger.ofs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

// The view binding of view_promo_input_layout: a root, b submit button, c status text, d code
// input, e its layout, f error underline.
public final class wf5 implements ViewBinding {
    public final ConstraintLayout a;
    public final ImageView b;
    public final TextView c;
    public final TextInputEditText d;
    public final TextInputLayout e;
    public final View f;

    public wf5(ConstraintLayout a, ImageView b, TextView c, TextInputEditText d, TextInputLayout e, View f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
