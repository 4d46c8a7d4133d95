/*
 * Two vertical placements, TOP then BOTTOM, in ordinal order.
 */
package com.belretec.messenger.support;

public enum VerticalPosition {
    TOP,
    BOTTOM
}
