/*
 * Holds the natural logarithm of 2 as a shared double constant.
 */
package com.belretec.messenger.support;

public abstract class MathConstants {
    public static final double LN2 = Math.log(2.0d);

    static {
        Math.sqrt(Math.sqrt(Math.ulp(1.0d)));
    }
}
