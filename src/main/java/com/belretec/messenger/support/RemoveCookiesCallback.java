package com.belretec.messenger.support;

import android.webkit.ValueCallback;

/**
 * Written for the build: the callback SessionCleaner hands to CookieManager's
 * removeAllCookies; the logout does not wait on the result, so it takes it and does nothing.
 */
public final class RemoveCookiesCallback implements ValueCallback<Boolean> {
    public final int kind;

    public RemoveCookiesCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(Boolean removed) {
    }
}
