/*
 * The two path fill rules: non-zero winding and even-odd.
 */
package com.belretec.messenger.support;

public enum FillRule {
    NonZero,
    EvenOdd
}
