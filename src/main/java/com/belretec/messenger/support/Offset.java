/*
 * Mutable pair of float coordinates, x and y, both starting at zero.
 */
package com.belretec.messenger.support;

public final class Offset {
    public float x;
    public float y;
}
