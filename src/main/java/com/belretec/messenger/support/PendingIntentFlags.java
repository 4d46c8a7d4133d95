/*
 * Supplies FLAG_MUTABLE on API level S and above, and 0 on older releases lacking that flag.
 */
package com.belretec.messenger.support;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int MUTABLE_FLAG_COMPAT;

    static {
        MUTABLE_FLAG_COMPAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
