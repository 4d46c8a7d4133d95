/*
 * Supplies a value on demand through provideValue, typed only as Object.
 */
package com.belretec.messenger.support;

public interface ValueProvider {
    Object provideValue();
}
