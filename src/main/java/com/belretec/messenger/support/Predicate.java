/*
 * Combines a test on any object with an accessor that returns an Object.
 */
package com.belretec.messenger.support;

public interface Predicate {
    boolean test(Object value);

    Object get();
}
