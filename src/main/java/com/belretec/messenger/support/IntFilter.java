/*
 * Single-method predicate that accepts or rejects an int value.
 */
package com.belretec.messenger.support;

public interface IntFilter {
    boolean accept(int i);
}
