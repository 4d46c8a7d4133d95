/*
 * Immutable value of four ints with value equality, a matching hash and a text form such as "{10,
 * 20, 300x400}" for x 10, y 20, width 300 and height 400.
 */
package com.belretec.messenger.support;

public final class Margins {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Margins(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Builds a new instance with the same four values and does not go through super.clone().
     */
    public final Object clone() {
        return new Margins(x, y, width, height);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Margins)) {
            return false;
        }
        Margins rect = (Margins) obj;
        return x == rect.x && y == rect.y && width == rect.width && height == rect.height;
    }

    /**
     * Each int is widened to a double, and its bit pattern's high and low halves are XORed. The
     * results are folded with factor 31, height first and then width, x and y. Equal instances
     * compare the same four fields, so they always hash alike.
     */
    public final int hashCode() {
        long heightBits = Double.doubleToLongBits(height);
        long widthBits = Double.doubleToLongBits(width);
        long xBits = Double.doubleToLongBits(x);
        long yBits = Double.doubleToLongBits(y);
        return ((((((((int) (heightBits ^ (heightBits >>> 32))) + 31) * 31) + ((int) ((widthBits >>> 32) ^ widthBits))) * 31) + ((int) (xBits ^ (xBits >>> 32)))) * 31) + ((int) ((yBits >>> 32) ^ yBits));
    }

    public final String toString() {
        return new StringBuilder("{").append(x).append(", ").append(y).append(", ").append(width).append("x").append(height).append("}").toString();
    }
}
