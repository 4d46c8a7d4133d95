/*
 * Mutable pair of horizontal and vertical scale factors. The no-argument form gives 1 and 1, and
 * toString prints, for example, 2.0x3.0.
 */
package com.belretec.messenger.support;

public final class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY() {
        this(1.0f, 1.0f);
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final String toString() {
        return this.scaleX + "x" + this.scaleY;
    }
}
