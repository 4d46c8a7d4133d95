package com.belretec.messenger.support;

/**
 * Declares no members; implementing it adds no behaviour.
 */
public interface Marker {
}
