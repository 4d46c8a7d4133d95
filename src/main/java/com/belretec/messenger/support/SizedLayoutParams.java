/*
 * Final BaseSizedParams subtype passing width, height and enabled straight to its parent.
 */
package com.belretec.messenger.support;

public final class SizedLayoutParams extends BaseSizedParams {
    public SizedLayoutParams(int width, int height, boolean enabled) {
        super(width, height, enabled);
    }
}
