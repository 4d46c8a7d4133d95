/*
 * View provider wrapping a TextView. Both branches on mode return the same text view, so the
 * result does not depend on mode.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.TextView;

public final class TextViewTarget implements ViewProvider {
    public final int mode;
    public final TextView textView;

    public TextViewTarget(TextView textView, int i) {
        this.mode = i;
        this.textView = textView;
    }

    @Override
    public final View getView() {
        switch (this.mode) {
            case 0:
                return this.textView;
            default:
                return this.textView;
        }
    }
}
