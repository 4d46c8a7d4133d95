/*
 * Mutable holder grouping an integer size, a float scale and an index.
 */
package com.belretec.messenger.support;

public final class ViewSizeSpec {
    public int size;
    public float scale;
    public int index;
}
