package com.belretec.messenger.support;

/**
 * Declares no methods; implementing it only adds a type.
 */
public interface Marker {
}
