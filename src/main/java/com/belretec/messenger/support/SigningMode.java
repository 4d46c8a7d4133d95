/*
 * Enumerates the three signing modes: DEFAULT, SIGNED and FIXED.
 */
package com.belretec.messenger.support;

public enum SigningMode {
    DEFAULT,
    SIGNED,
    FIXED
}
