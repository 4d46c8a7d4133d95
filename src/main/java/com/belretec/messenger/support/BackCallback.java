/*
 * Bridges a platform back-invoked event to one of two targets chosen by kind. A target of the
 * wrong type is only detected by a ClassCastException when a back event arrives, not at
 * construction.
 */
package com.belretec.messenger.support;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {

    /*  0          → LocaleHolder.onBackPressed()
        otherwise  → target is run as a Runnable   */
    public final int    kind;          // discriminator
    public final Object target;        // LocaleHolder instance OR Runnable

    public BackCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case 0:
                ((LocaleHolder) target).onBackPressed();
                break;
            default:
                ((Runnable)  target).run();
        }
    }
}
