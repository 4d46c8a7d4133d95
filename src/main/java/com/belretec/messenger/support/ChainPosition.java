/*
 * Three positions an element can hold in a chain: start, middle or end.
 */
package com.belretec.messenger.support;

public enum ChainPosition {
    Start,
    Middle,
    End
}
