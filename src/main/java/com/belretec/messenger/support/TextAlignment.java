/*
 * Three horizontal placements for text: left, right, or centred.
 */
package com.belretec.messenger.support;

public enum TextAlignment {
    LEFT_ALIGN,
    RIGHT_ALIGN,
    CENTER
}
