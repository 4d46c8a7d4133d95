/*
 * Three stroke join styles with ordinals 0 Miter, 1 Round and 2 Bevel.
 */
package com.belretec.messenger.support;

public enum StrokeJoin {
    Miter,
    Round,
    Bevel
}
