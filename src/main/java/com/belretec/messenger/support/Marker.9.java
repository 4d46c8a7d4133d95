package com.belretec.messenger.support;

/**
 * An empty interface with no members. Implementing it only adds the type.
 */
public interface Marker {
}
