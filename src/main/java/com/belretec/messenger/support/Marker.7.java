package com.belretec.messenger.support;

/**
 * Marker interface with no members.
 */
public interface Marker {
}
