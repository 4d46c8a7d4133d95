/*
 * Contract for objects that can produce a copy of themselves.
 */
package com.belretec.messenger.support;

public interface Copyable {
    Copyable copy();
}
