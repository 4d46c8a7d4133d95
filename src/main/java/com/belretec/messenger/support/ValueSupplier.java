/*
 * Single-method supplier that returns an untyped value on demand.
 */
package com.belretec.messenger.support;

public interface ValueSupplier {
    Object get();
}
