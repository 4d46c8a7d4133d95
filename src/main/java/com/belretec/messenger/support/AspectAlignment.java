/*
 * Ten constants: none, then each pairing of Min, Mid and Max on x and y.
 */
package com.belretec.messenger.support;

public enum AspectAlignment {
    none,
    xMinYMin,
    xMidYMin,
    xMaxYMin,
    xMinYMid,
    xMidYMid,
    xMaxYMid,
    xMinYMax,
    xMidYMax,
    xMaxYMax
}
