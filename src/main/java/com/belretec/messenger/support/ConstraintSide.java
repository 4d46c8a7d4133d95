/*
 * Anchor kinds: NONE, four edges, the baseline and three centering modes.
 */
package com.belretec.messenger.support;

public enum ConstraintSide {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    BASELINE,
    CENTER,
    CENTER_X,
    CENTER_Y
}
