/*
 * Declares four constants, A, B, C and NONE, in that ordinal order.
 */
package com.belretec.messenger.support;

public enum Choice {
    A,
    B,
    C,
    NONE
}
