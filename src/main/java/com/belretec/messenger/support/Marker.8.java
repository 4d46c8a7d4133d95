package com.belretec.messenger.support;

/**
 * Declares no methods; it acts purely as a type.
 */
public interface Marker {
}
