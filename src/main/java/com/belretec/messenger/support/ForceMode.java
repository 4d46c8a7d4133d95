/*
 * Lists three forcing options: none, square or rectangle.
 */
package com.belretec.messenger.support;

public enum ForceMode {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
