/*
 * Five text decoration kinds; ordinals follow declaration order, with None at 0.
 */
package com.belretec.messenger.support;

public enum TextDecoration {
    None,
    Underline,
    Overline,
    LineThrough,
    Blink
}
