/*
 * Declared in order IMMEDIATE, HIGH, NORMAL, LOW, which fixes their ordinals 0 to 3.
 */
package com.belretec.messenger.support;

public enum Priority2 {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
