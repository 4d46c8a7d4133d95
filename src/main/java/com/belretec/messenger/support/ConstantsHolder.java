/*
 * Holds one int constant that a static block sets to zero, after first touching the class loader.
 */
package com.belretec.messenger.support;

public abstract class ConstantsHolder {
    public static final int DEFAULT_VALUE;

    static {
        ConstantsHolder.class.getClassLoader();
        DEFAULT_VALUE = 0;
    }
}
