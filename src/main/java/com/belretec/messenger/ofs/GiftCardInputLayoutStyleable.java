package com.belretec.messenger.ofs;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

// The attribute set that GiftCardInputLayout reads (index 0: the input's hint), declared in
// res/values/attrs.xml.
public final class GiftCardInputLayoutStyleable {
    public static final int[] attributes = R.styleable.GiftCardInputLayout;

    private GiftCardInputLayoutStyleable() {
    }
}
