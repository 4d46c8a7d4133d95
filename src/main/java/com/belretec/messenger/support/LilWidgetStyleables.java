package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

// The attribute sets that LilEditText and LilInfoBox read by index; the attributes are
// declared in res/values/attrs.xml in the order of those indices.
public final class LilWidgetStyleables {
    public static final int[] LilEditText = R.styleable.LilEditText;
    public static final int[] LilInfoBox = R.styleable.LilInfoBox;

    private LilWidgetStyleables() {
    }
}
