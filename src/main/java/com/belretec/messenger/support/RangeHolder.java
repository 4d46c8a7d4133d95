/*
 * Holds one shared NumberRange built from the arguments 0, 10 and 1.
 */
package com.belretec.messenger.support;

public abstract class RangeHolder {
    public static final NumberRange DEFAULT_RANGE = new NumberRange(0, 10, 1);
}
