/*
 * Holds a rectangle's four edges and a flag, and reports its shorter side.
 */
package com.belretec.messenger.support;

public final class ItemBounds {
    public int left;
    public boolean flag;
    public int top;
    public int right;
    public int bottom;

    /**
     * With left 0, right 40, top 10 and bottom 30, this gives min(40, 20) = 20.
     */
    public final int minDimension() {
        return Math.min(this.right - this.left, this.bottom - this.top);
    }
}
