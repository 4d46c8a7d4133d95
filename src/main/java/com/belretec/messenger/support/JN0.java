package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

// The attribute sets that LilEditText (b) and LilInfoBox (c) read by index; the attributes are
// declared in res/values/attrs.xml in the order of those indices.
public final class JN0 {
    public static final int[] b = R.styleable.LilEditText;
    public static final int[] c = R.styleable.LilInfoBox;

    private JN0() {
    }
}
