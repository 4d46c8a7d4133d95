/*
 * Single-method contract that maps one long time value to another.
 */
package com.belretec.messenger.support;

public interface TimeConverter {
    long convert(long j);
}
