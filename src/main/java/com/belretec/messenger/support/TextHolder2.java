/*
 * Holds one mutable TextView reference, null until a caller assigns it.
 */
package com.belretec.messenger.support;

import android.widget.TextView;

public final class TextHolder2 {
    public TextView textView;
}
